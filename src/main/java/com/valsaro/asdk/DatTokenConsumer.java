/*
 * Forwards one DAT AuthResult into the ObservableEmitter held since construction: the token text
 * on success, otherwise an error carrying the result's message, then completion. AsdkImpl
 * subscribes it to the first DAT result when requesting a silent token.
 */
package com.valsaro.asdk;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import datmodel.AuthResult;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

public final class DatTokenConsumer implements Consumer {
    public final ObservableEmitter emitter;

    public DatTokenConsumer(final ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AuthResult authResult = (AuthResult) obj;
        AsdkLog.d("AsdkImpl: DAT Token received");
        if (authResult.isSuccess()) {
            this.emitter.onNext(authResult.getData());
        } else {
            this.emitter.onError(new Throwable(authResult.getErrorMessage()));
        }
        this.emitter.onComplete();
    }
}
