/*
 * Logs each DeregisterResponse through AsdkLog.v, using its string form after a bioDeregister
 * prefix, and leaves the response unchanged.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import basmodel.DeregisterResponse;

public final class DeregisterResponseLogger implements Consumer<DeregisterResponse> {
    @Override
    public void accept(DeregisterResponse deregisterResult) throws Exception {
        AsdkLog.v("bioDeregister: deregister response: " + deregisterResult);
    }
}
