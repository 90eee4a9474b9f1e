package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when the Project Service experiences 
 * an error while updating a project.
 */
public final class ProjectUpdateException
    extends ProjectServiceControllerException
{
    /**
     * Constructs an instance of ProjectUpdateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectUpdateException(String detailMsg) {
        // This class has no no-argument constructor. With this form the principal, info message
        // and properties stay null.
        super(detailMsg);
    }

    /**
     * Constructs an instance of ProjectUpdateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectUpdateException(
    	String detailMsg,
    	CataPrincipal cataPrincipal)
    {
        // The base class keeps the principal. The info message and properties stay null.
        super(detailMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectUpdateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectUpdateException(
        String detailMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The info message stays null with this form.
        super(detailMsg, cataPrincipal, serviceContextProperties);
    }

    /**
     * Constructs an instance of ProjectUpdateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectUpdateException(
    	String detailMsg,
    	String infoMsg)
    {
        // The principal and properties stay null. The info message is read through getInfoMsg().
        super(detailMsg, infoMsg);
    }

    /**
     * Constructs an instance of ProjectUpdateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectUpdateException(
        String detailMsg,
        String infoMsg,
        CataPrincipal cataPrincipal)
    {
        // Only the service context properties stay null.
        super(detailMsg, infoMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectUpdateException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectUpdateException(
    	String detailMsg,
    	String infoMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The only form that sets every base class field.
        super(detailMsg, infoMsg, cataPrincipal, serviceContextProperties);
    }

}
