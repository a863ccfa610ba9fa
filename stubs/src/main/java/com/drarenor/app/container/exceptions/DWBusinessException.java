package com.drarenor.app.container.exceptions;

/**
 * Stand-in for the platform's exception for a broken business rule.
 */
public class DWBusinessException extends DWException {
    private static final long serialVersionUID = 1L;

    public DWBusinessException(String message) {
        super(message);
    }
}
