/*
 * Maps an AuthResult to its DAT string by calling getDat, for use in a stream map.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import datmodel.AuthResult;

import io.reactivex.functions.Function;

public final class DatValueExtractor implements Function<AuthResult, String> {
    @Override
    public String apply(AuthResult authResult) throws Exception {
        return authResult.getDat();
    }
}
