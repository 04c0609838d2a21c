package com.garvavan.antroshell.entities;

/**
 * The answer to an HTTP request made for the page: the status, the body, and the error message
 * (null when the request succeeded).
 */
public class HttpResponse {

    /**
     * 0 when no response came at all (see Util.execHttpCommand), and data is then null; otherwise
     * the HTTP status.
     */
    private int status;
    private String data;
    private String errorMessage;

    public HttpResponse(int status, String data, String errorMessage) {
        this.status = status;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
