package com.drarenor.gateway.fuse.execute;

/**
 * Stand-in for the platform's fuse result.
 */
public class DWFuseReturnResponse<T> {

    private final T response;

    public DWFuseReturnResponse(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
