package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when a requested key is not present.
 */
public final class KeyNotFoundException extends Exception {
    /**
     * Creates a new instance of <code>KeyNotFoundException</code> 
     * with no detailed message.
     */
    public KeyNotFoundException() {
    }

    /**
     * Constructs an instance of <code>KeyNotFoundException</code> 
     * with the specified detail message.
     * @param   msg   the detail message.
     */
    public KeyNotFoundException(String msg) {
        // Declared by ISimpleArtifact.getAttribute for an absent key. msg becomes getMessage().
        super(msg);
    }
}
