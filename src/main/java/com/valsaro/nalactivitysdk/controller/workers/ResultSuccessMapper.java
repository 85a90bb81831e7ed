package com.valsaro.nalactivitysdk.controller.workers;

import androidx.work.ListenableWorker;

import rxfunc.Function2;

import deregistration.DeregisterResult;

/**
 * Every result becomes a success, including the empty one substituted on error.
 */
public final class ResultSuccessMapper implements Function2<DeregisterResult, ListenableWorker.Result> {
    @Override
    public ListenableWorker.Result apply(DeregisterResult deregisterResult) throws Exception {
        return ListenableWorker.Result.success();
    }

}
