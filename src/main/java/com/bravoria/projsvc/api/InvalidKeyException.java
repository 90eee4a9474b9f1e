package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when the Project Service detects a
 * corrupt or invalid key.
 */
public final class InvalidKeyException extends Exception {
    /**
     * Creates a new instance of <code>InvalidKeyException</code> 
     * with no detailed message.
     */
    public InvalidKeyException() {
    }

    /**
     * Constructs an instance of <code>InvalidKeyException</code> 
     * with the specified detail message.
     * @param   msg   the detail message.
     */
    public InvalidKeyException(String msg) {
        // msg becomes getMessage(). The no-argument constructor leaves the message null.
        super(msg);
    }
}
