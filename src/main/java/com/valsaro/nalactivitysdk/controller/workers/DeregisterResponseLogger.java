package com.valsaro.nalactivitysdk.controller.workers;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import deregistration.DeregisterResult;

/**
 * Logs the deregistration result at verbose level using its string form.
 */
public final class DeregisterResponseLogger implements Consumer<DeregisterResult> {
    @Override
    public void accept(DeregisterResult deregisterResult) throws Exception {
        AsdkLog.v("bioDeregister: deregister response: " + deregisterResult);
    }
}
