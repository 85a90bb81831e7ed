/*
 * Logs each DAT string it receives through AsdkLog.v, after a bioDeregister prefix.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public final class DatLogger implements Consumer<String> {
    @Override
    public void accept(String dat) throws Exception {
        AsdkLog.v("bioDeregister: dat: " + dat);
    }
}
