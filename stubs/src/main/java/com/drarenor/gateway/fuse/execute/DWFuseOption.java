package com.drarenor.gateway.fuse.execute;

/**
 * Stand-in for the platform's fuse options.
 */
public class DWFuseOption {

    private boolean autoFuseHttpStatusCode = true;

    public void setAutoFuseHttpStatusCode(boolean autoFuseHttpStatusCode) {
        this.autoFuseHttpStatusCode = autoFuseHttpStatusCode;
    }

    @Override
    public String toString() {
        return "DWFuseOption{autoFuseHttpStatusCode=" + autoFuseHttpStatusCode + "}";
    }
}
