/*
 * The success code, message and session token of an auth reply, read by Gson from JSON or set
 * directly through the setters.
 */
package com.dravemex.syannahlibrary.model;

/**
 * The reply of the login and reset-password calls.
 */
public class LoginResponse {

    private int success;
    private String message;
    private String token;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
