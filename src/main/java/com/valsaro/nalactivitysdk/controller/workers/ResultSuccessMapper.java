/*
 * Maps any DeregisterResponse to ListenableWorker.Result.success, including the default one from
 * the error path, so this step's result never depends on the response.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;
import basmodel.DeregisterResponse;

public final class ResultSuccessMapper implements Function<DeregisterResponse, ListenableWorker.Result> {
    @Override
    public ListenableWorker.Result apply(DeregisterResponse deregisterResult) throws Exception {
        return ListenableWorker.Result.success();
    }

}
