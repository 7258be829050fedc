/*
 * Unchecked exception for initialization failures; it keeps its cause in its own field, which
 * getCause returns, and folds that cause into the message.
 */
package org.belvonia;

/**
 * Exception thrown when an error occurs during initialization.
 */
public class InitializationException extends RuntimeException {
    
    Throwable cause;

    public InitializationException() {
    }

    public InitializationException(String msg, Throwable cause) {
        // With a non-null cause the message is the fixed prefix, msg, a colon and the cause's
        // toString; with a null cause it is msg alone.
        super(cause != null? new StringBuffer("Exception while initializing ").append(msg).append(": ").append(cause).toString() : msg);
        this.cause = cause;
    }
    
    @Override
    public Throwable getCause() {
        return cause;
    }

}
