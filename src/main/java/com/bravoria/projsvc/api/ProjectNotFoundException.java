package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when a Project Service client is unable to 
 * locate the requested project.
 */
public final class ProjectNotFoundException
	extends ProjectServiceControllerException
{
    /**
     * Constructs an instance of ProjectNotFoundException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectNotFoundException(String detailMsg) {
        // This class has no no-argument constructor. No form takes service context properties, so
        // getServiceContextProperties() is always null here.
        super(detailMsg);
    }

    /**
     * Constructs an instance of ProjectNotFoundException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectNotFoundException(
    	String detailMsg,
    	String infoMsg)
    {
        // The principal stays null. infoMsg is available through getInfoMsg().
        super(detailMsg, infoMsg);
    }

    /**
     * Constructs an instance of ProjectNotFoundException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectNotFoundException(
        String detailMsg,
        CataPrincipal cataPrincipal)
    {
        // The base class keeps the principal. The info message stays null.
        super(detailMsg, cataPrincipal);
    }

    /**
     * Constructs an instance of ProjectNotFoundException with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectNotFoundException(
        String detailMsg,
        String infoMsg,
        CataPrincipal cataPrincipal)
    {
        // Sets both extras this class supports.
        super(detailMsg, infoMsg, cataPrincipal);
    }

}
