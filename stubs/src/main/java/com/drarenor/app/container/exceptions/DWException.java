package com.drarenor.app.container.exceptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's checked exception, with instructors that tell the caller what to do
 * next, such as login.
 */
public class DWException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Map<String, Object> instructors = new HashMap<>();

    public DWException(String message) {
        super(message);
    }

    public Map<String, Object> getInstructors() {
        return instructors;
    }
}
