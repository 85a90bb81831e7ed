package com.valsaro.nalactivitysdk.controller.workers;

import io.reactivex.functions.Function;
import deregistration.DeregisterResult;

/**
 * Swallows every error and substitutes an empty result so the chain goes on.
 */
public final class ResultErrorMapper implements Function<Throwable, DeregisterResult> {
    @Override
    public DeregisterResult apply(Throwable ignored) throws Exception {
        return new DeregisterResult();
    }
}
