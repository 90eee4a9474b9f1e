package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when the requested project is offline.
 */
public final class ProjectOfflineException extends ProjectServiceControllerException {
    /**
     * Creates a new instance of ProjectOfflineException with no detailed message.
     */
    public ProjectOfflineException() {
    }
}
