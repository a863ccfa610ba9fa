package com.drarenor.app.service;

/**
 * Stand-in for the platform's service result: whether it succeeded, its data and a message.
 */
public class DWServiceResult {

    private boolean success;

    private Object data;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
