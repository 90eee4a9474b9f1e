package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when the Project Service experiences 
 * an error during persisting data.
 */
public final class ProjectCommitException extends ProjectServiceControllerException {
    /**
     * Creates a new instance of <code>ProjectCommitException</code> 
     * with no detailed message.
     */
    public ProjectCommitException() {
    }

    /**
     * Constructs an instance of <code>ProjectCommitException</code> 
     * with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectCommitException(String detailMsg) {
        // Declared by IProjectListener.commit. The no-argument form leaves getMessage() null, and
        // no form sets the base class extras.
        super(detailMsg);
    }

}
