package com.valsaro.remreporting;

/** The flows whose session reports are sent; {@link #getFlowType()} is the name a report carries. */
public enum FlowTypes {
    DAT_TOKEN_FLOW("dat_token"),
    NETWORK_AUTH_FLOW("network_auth_token");

    private final String flowType;

    FlowTypes(String flowType) {
        this.flowType = flowType;
    }

    public String getFlowType() {
        return flowType;
    }
}
