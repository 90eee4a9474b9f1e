package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when the Project Service experiences 
 * an error during undoing data (ie, rolling back).
 */
public final class ProjectRollbackException extends ProjectServiceControllerException {
    /**
     * Creates a new instance of <code>ProjectRollbackException</code> 
     * with no specified detail message.
     */
    public ProjectRollbackException() {
    }

    /**
     * Constructs an instance of <code>ProjectRollbackException</code> 
     * with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectRollbackException(String detailMsg) {
        // Declared by IProjectListener.rollback. No constructor sets a principal, info message or
        // properties, so those getters return null.
        super(detailMsg);
    }

}
