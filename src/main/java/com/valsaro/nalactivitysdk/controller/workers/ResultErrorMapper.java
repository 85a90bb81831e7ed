/*
 * Turns any throwable into a new default-constructed DeregisterResponse and ignores the error, so
 * a failed stream can still finish normally.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import io.reactivex.functions.Function;
import basmodel.DeregisterResponse;

public final class ResultErrorMapper implements Function<Throwable, DeregisterResponse> {
    @Override
    public DeregisterResponse apply(Throwable ignored) throws Exception {
        return new DeregisterResponse();
    }
}
