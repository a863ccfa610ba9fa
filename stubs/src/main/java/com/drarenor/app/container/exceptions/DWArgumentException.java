package com.drarenor.app.container.exceptions;

/**
 * Stand-in for the platform's exception for a wrong argument, named by the argument.
 */
public class DWArgumentException extends DWException {
    private static final long serialVersionUID = 1L;

    public DWArgumentException(String argument, String message) {
        super(argument + ": " + message);
    }
}
