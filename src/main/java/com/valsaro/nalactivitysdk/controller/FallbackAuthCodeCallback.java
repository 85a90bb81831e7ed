/*
 * Adapts fallback login results into an emitter of auth code responses. A result is emitted only
 * when the holder contains an AuthCodeResponse; failures and exceptions become a Throwable built
 * from the message alone. Nothing here completes the stream.
 */
package com.valsaro.nalactivitysdk.controller;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import fallbacklogin.FallbackLoginCallback;

import fallbackmodel.FallbackLoginErrorResponse;

import io.reactivex.ObservableEmitter;

public class FallbackAuthCodeCallback implements FallbackLoginCallback {
private final ObservableEmitter<AuthCodeResponse> emitter;

public FallbackAuthCodeCallback(ObservableEmitter<AuthCodeResponse> emitter) {
    this.emitter = emitter;
    }

@Override
public void onSuccess(final ResultHolder resultHolder) {

    if (resultHolder != null) {
    // Other value types are dropped without any emission, and a null holder is only logged.
    if (resultHolder.getValue() instanceof AuthCodeResponse) {
        AuthCodeResponse response = (AuthCodeResponse) resultHolder.getValue();
        AsdkLog.d("FallbackLogin auth code success response : " + response);
        emitter.onNext(response);
    }
    } else {
    AsdkLog.d("FallbackLogin auth code  response is null: ");
    }

    }

@Override
public void onFailure(final FallbackLoginErrorResponse errorResponse) {
    // The description is logged but not passed on; only the message reaches the subscriber.
    AsdkLog.d("FallbackLogin auth code error response : " + errorResponse.getMessage() + errorResponse.getDescription());
    emitter.onError(new Throwable(errorResponse.getMessage()));
    }

@Override
public void onError(final Exception e) {

    AsdkLog.d("FallbackLogin auth code error response : " + e.getMessage());
        emitter.onError(new Throwable(e.getMessage()));

    }
}
