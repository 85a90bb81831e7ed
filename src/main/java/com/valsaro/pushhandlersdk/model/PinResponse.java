package com.valsaro.pushhandlersdk.model;

/**
 * The answer to a PIN validation: the HTTP status code and, for a refused PIN (400), the raw error
 * payload.
 */
public class PinResponse {
    private int statusCode;
    private String error;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
