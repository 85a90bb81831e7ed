/*
 * Holds the result of a push request lookup as plain mutable fields, read and written only through
 * getters and setters. Nothing is checked or derived here, so each field except isExpired stays
 * null until set, and isExpired stays false.
 */
package com.valsaro.pushhandlersdk.model;

/**
 * The "result" of a push request lookup: its status, whether it expired, and when it was made.
 */
public class PushRequestResponse {
    private String status;
    /**
     * Exposed as getIsExpired/setIsExpired rather than isExpired(); false unless set, including
     * after the status-only constructor.
     */
    private boolean isExpired;
    /**
     * Kept as the text received, like createdAt; no unit or format is parsed here.
     */
    private String expiresIn;
    private String createdAt;
    private String statusDescription;
    private String contextSessionId;

    public PushRequestResponse() {
    }

    /**
     * Sets only status; every other field keeps its default.
     */
    public PushRequestResponse(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getContextSessionId() {
        return contextSessionId;
    }

    public void setContextSessionId(String contextSessionId) {
        this.contextSessionId = contextSessionId;
    }
}
