package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when a project cannot be put online.
 */
public final class ProjectGoOnlineException
    extends ProjectServiceControllerException
{
    /**
     * Creates a new instance of ProjectGoOnlineException with no detailed message.
     */
    public ProjectGoOnlineException() {
    }

    /**
     * Constructs an instance of ProjectGoOnlineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOnlineException(String detailMsg) {
        // No extras are set. No constructor of this class sets an info message together with a
        // principal.
        super(detailMsg);
    }

    /**
     * Constructs an instance of ProjectGoOnlineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOnlineException(
    	String detailMsg,
    	CataPrincipal cataPrincipal)
    {
        // The principal is kept by the base class. The info message and properties stay null.
        super(detailMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectGoOnlineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOnlineException(
        String detailMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The info message stays null with this form.
        super(detailMsg, cataPrincipal, serviceContextProperties);
    }

    /**
     * Constructs an instance of ProjectGoOnlineException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGoOnlineException(
    	String detailMsg,
    	String infoMsg)
    {
        // The principal and properties stay null. The info message is read through getInfoMsg().
        super(detailMsg, infoMsg);
    }

}
