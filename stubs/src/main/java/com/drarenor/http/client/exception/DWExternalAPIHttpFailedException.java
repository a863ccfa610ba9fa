package com.drarenor.http.client.exception;

import com.drarenor.app.container.exceptions.DWException;

/**
 * Stand-in for the platform's failure of an outside API, with its error code. The url, status and
 * body of the response are already told in the message that the caller writes.
 */
public class DWExternalAPIHttpFailedException extends DWException {
    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public DWExternalAPIHttpFailedException(String errorCode, String message, String url, int status, String body) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
