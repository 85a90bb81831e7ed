/*
 * Adapts fallback login results into an emitter of access token responses. A successful result is
 * emitted only when it holds an AccessTokenResponse; failures and exceptions end the stream with a
 * Throwable carrying only the message. Nothing here completes the stream, so it ends by error or
 * disposal.
 */
package com.valsaro.nalactivitysdk.controller;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import fallbacklogin.FallbackLoginCallback;

import fallbackmodel.FallbackLoginErrorResponse;

import io.reactivex.ObservableEmitter;

public class FallbackAccessTokenCallback implements FallbackLoginCallback {
private final ObservableEmitter<AccessTokenResponse> emitter;

public FallbackAccessTokenCallback(ObservableEmitter<AccessTokenResponse> emitter) {
    this.emitter = emitter;
    }

@Override
public void onSuccess(final ResultHolder resultHolder) {

    if (resultHolder != null) {
    // Any other value type is silently ignored and nothing is emitted; a null holder is only
    // logged.
    if (resultHolder.getValue() instanceof AccessTokenResponse) {
        AccessTokenResponse response = (AccessTokenResponse) resultHolder.getValue();
        AsdkLog.d("FallbackLogin access token success response : " + response);
        emitter.onNext(response);
    }
    } else {
    AsdkLog.d("FallbackLogin access token  response is null: ");
    }

    }

@Override
public void onFailure(final FallbackLoginErrorResponse errorResponse) {

    // The description goes only to the log; the subscriber's Throwable carries just the message.
    AsdkLog.d("FallbackLogin access token error response : " + errorResponse.getMessage() + errorResponse.getDescription());

        emitter.onError(new Throwable(errorResponse.getMessage()));
    }

@Override
public void onError(final Exception e) {

    AsdkLog.d("FallbackLogin access token error response : " + e.getMessage());
    emitter.onError(new Throwable(e.getMessage()));

    }

    }
