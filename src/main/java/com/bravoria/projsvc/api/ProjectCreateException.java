package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when the Project Service experiences 
 * an error while creating a project.
 */
public final class ProjectCreateException
    extends ProjectServiceControllerException
{
    /**
     * Creates a new instance of ProjectCreateException with no detailed message
     */
    public ProjectCreateException() {
    }

    /**
     * Constructs an instance of ProjectCreateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCreateException(String detailMsg) {
        // The principal, info message and service context properties all stay null with this form.
        super(detailMsg);
    }

    /**
     * Constructs an instance of ProjectCreateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCreateException(
    	String detailMsg,
    	CataPrincipal cataPrincipal)
    {
        // The base class keeps the principal. The info message and service context properties stay
        // null.
        super(detailMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectCreateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCreateException(
        String detailMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The info message stays null. The principal and properties are readable through the base
        // class getters.
        super(detailMsg, cataPrincipal, serviceContextProperties);
    }

    /**
     * Constructs an instance of ProjectCreateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCreateException(
    	String detailMsg,
    	String infoMsg)
    {
        // The principal and properties stay null. The info message is read through getInfoMsg(),
        // not getMessage().
        super(detailMsg, infoMsg);
    }

    /**
     * Constructs an instance of ProjectCreateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCreateException(
        String detailMsg,
        String infoMsg,
        CataPrincipal cataPrincipal)
    {
        // Only the service context properties stay null.
        super(detailMsg, infoMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectCreateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCreateException(
    	String detailMsg,
    	String infoMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The only form that sets every base class field.
        super(detailMsg, infoMsg, cataPrincipal, serviceContextProperties);
    }

}
