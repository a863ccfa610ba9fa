package com.drarenor.gateway.fuse.exception;

/**
 * Stand-in for the platform's fuse failure: the server answered with an error status.
 */
public class DWServerErrorException extends Exception {
    private static final long serialVersionUID = 1L;

    public DWServerErrorException(int status, String body) {
        super("HTTP status " + status + ": " + body);
    }
}
