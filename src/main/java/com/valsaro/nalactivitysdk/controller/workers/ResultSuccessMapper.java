package com.valsaro.nalactivitysdk.controller.workers;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;
import deregistration.DeregisterResult;

/**
 * Every result becomes a success, including the empty one substituted on error.
 */
public final class ResultSuccessMapper implements Function<DeregisterResult, ListenableWorker.Result> {
    @Override
    public ListenableWorker.Result apply(DeregisterResult deregisterResult) throws Exception {
        return ListenableWorker.Result.success();
    }

}
