package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when the Project Service fails to delete a project.
 */
public final class ProjectDeleteException
    extends ProjectServiceControllerException
{
    /**
     * Creates a new instance of ProjectDeleteException with no detailed message.
     */
    public ProjectDeleteException() {
    }

    /**
     * Constructs an instance of ProjectDeleteException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectDeleteException(String detailMsg) {
        // The principal, info message and service context properties all stay null here.
        super(detailMsg);
    }

    /**
     * Constructs an instance of ProjectDeleteException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectDeleteException(
    	String detailMsg,
    	CataPrincipal cataPrincipal)
    {
        // The base class keeps the principal. The info message and properties remain null.
        super(detailMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectDeleteException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectDeleteException(
        String detailMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The info message stays null. The principal and properties reach the base class getters.
        super(detailMsg, cataPrincipal, serviceContextProperties);
    }

    /**
     * Constructs an instance of ProjectDeleteException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectDeleteException(
    	String detailMsg,
    	String infoMsg)
    {
        // The principal and properties stay null. getInfoMsg() returns infoMsg, and getMessage()
        // returns only detailMsg.
        super(detailMsg, infoMsg);
    }

    /**
     * Constructs an instance of ProjectDeleteException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectDeleteException(
        String detailMsg,
        String infoMsg,
        CataPrincipal cataPrincipal)
    {
        // Only the service context properties stay null.
        super(detailMsg, infoMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectDeleteException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectDeleteException(
    	String detailMsg,
    	String infoMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The only form that sets every base class field.
        super(detailMsg, infoMsg, cataPrincipal, serviceContextProperties);
    }

}
