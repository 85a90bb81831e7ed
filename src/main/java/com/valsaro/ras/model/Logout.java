package com.valsaro.ras.model;

/**
 * Body of the identity logout answer: {"isSignedOut": true|false}.
 */
public class Logout {
    private boolean isSignedOut;

    public boolean getIsSignedOut() {
        return isSignedOut;
    }
}
