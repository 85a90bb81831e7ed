/*
 * Logs a throwable from the DAT stage through AsdkLog.v, using the message ErrorMessageBuilder
 * builds from it after a bioDeregister dat-error prefix.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import auth.login.ErrorMessageBuilder;

public final class DatErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("bioDeregister: dat error: ")));
    }
}
