package com.drarenor.app.container.exceptions;

/**
 * Stand-in for the platform's unchecked exception.
 */
public class DWRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DWRuntimeException(String message) {
        super(message);
    }
}
