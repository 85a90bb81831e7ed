/*
 * Adapts the callbacks of the actions web page into an RxJava emitter: a non-null result is
 * forwarded as an item, and both error callbacks end the stream with a Throwable whose message is
 * taken from the error. Nothing here completes the stream.
 */
package com.valsaro.nalactivitysdk.controller;

import com.valsaro.actions.ActionCallback;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.ObservableEmitter;

public class ActionsPageCallback implements ActionCallback {
  private final ObservableEmitter<ResultHolder> emitter;

  public ActionsPageCallback(ObservableEmitter<ResultHolder> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(ResultHolder result) {
    // A null result is only logged; nothing is emitted, so the subscriber keeps waiting.
    if(result != null) {
      emitter.onNext(result);
      AsdkLog.d("Actions webview success response : " + result.getValue());
    } else {
      AsdkLog.d("Actions webview response is null");
    }
  }

  @Override
  public void onError(int statusCode, String errorCode, String ServerErrorMsg) {
    // Only errorCode reaches the subscriber, as the Throwable message; statusCode and the server
    // message are dropped.
    AsdkLog.d("Actions webview error response : " + errorCode);
    emitter.onError(new Throwable(errorCode));
  }

  @Override
  public void onError(Exception error) {
    AsdkLog.d("Actions webview exception response : " + error.getMessage());
    emitter.onError(new Throwable(error.getMessage()));
  }
}
