package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when a project cannot be put offline.
 */
public final class ProjectGoOfflineException
    extends ProjectServiceControllerException
{
    /**
     * Creates a new instance of ProjectGoOfflineException with no detailed message.
     */
    public ProjectGoOfflineException() {
    }

    /**
     * Constructs an instance of ProjectGoOfflineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOfflineException(String detailMsg) {
        // No extras are set. No constructor of this class sets an info message together with a
        // principal.
        super(detailMsg);
    }

    /**
     * Constructs an instance of ProjectGoOfflineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOfflineException(
    	String detailMsg,
    	CataPrincipal cataPrincipal)
    {
        // The principal is kept by the base class. The info message and properties stay null.
        super(detailMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectGoOfflineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOfflineException(
        String detailMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The info message stays null with this form.
        super(detailMsg, cataPrincipal, serviceContextProperties);
    }

    /**
     * Constructs an instance of ProjectGoOfflineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOfflineException(
    	String detailMsg,
    	String infoMsg)
    {
        // The principal and properties stay null. The info message is read through getInfoMsg().
        super(detailMsg, infoMsg);
    }

}
