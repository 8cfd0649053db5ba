package com.dravemex.syannahlibrary.model;

/**
 * The reply envelope: success 0 ok, 1 error with a message.
 */
public class Response {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
