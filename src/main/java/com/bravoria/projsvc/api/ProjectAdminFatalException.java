package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when an unresolvable error occurs.
 */
public final class ProjectAdminFatalException extends ProjectServiceControllerException {
    /**
     * Constructs an instance of <code>ProjectAdminFatalException</code> 
     * with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectAdminFatalException(String detailMsg) {
        // This class has no no-argument constructor, so every instance is built with a detail
        // message. No constructor sets a principal or service context properties.
        super(detailMsg);
    }
    
    /**
     * Constructs an instance of <code>ProjectAdminFatalException</code> 
     * with the specified detail and info messages.
     * @param   detailMsg   the detail message.
     * @param   infoMsg     the info message.
     */
    public ProjectAdminFatalException(
        String detailMsg,
        String infoMsg)
    {
        super(detailMsg, infoMsg);
    }

}
