package com.valsaro.nalactivitysdk.controller;

import app.ras.RasSessionManager;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.SprintUserCallBackData;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.ObservableEmitter;
import signupapi.SignUpCallback;

import signupmodel.SignUpErrorResponse;

/**
 * Adapts sign-up results into an emitter of auth code responses. Only an AuthCodeResponse is
 * forwarded, unless its callback data has status 303; in that case the data is stored in
 * RasSessionManager and the stream fails with the unsupported-user error. Null results, null error
 * responses and exceptions end the stream with a Throwable. It uses onError rather than
 * tryOnError, so a second error after termination goes to the RxJava global error handler.
 */
public class SignUpAuthCodeCallback implements SignUpCallback {
  private final ObservableEmitter<AuthCodeResponse> emitter;

  public SignUpAuthCodeCallback(ObservableEmitter<AuthCodeResponse> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(final ResultHolder resultHolder) {

    if (resultHolder != null) {
      // Values of other types are ignored: nothing is emitted and the stream stays open.
      if (resultHolder.getValue() instanceof AuthCodeResponse) {
        AuthCodeResponse response = (AuthCodeResponse) resultHolder.getValue();

        SprintUserCallBackData sprintUserCallBackData = response
            .getSprintUserCallBackData();

        // Status 303 turns a successful response into an error; the response is logged either way.
        if (sprintUserCallBackData != null && sprintUserCallBackData.getStatusCode() == 303){
          RasSessionManager.getInstance().setSprintUserCallBackData(sprintUserCallBackData);
          emitter.onError(ASDKExceptionFactory.getInstance().create(ExceptionCode.UN_SUPPORTED_SPRINT_USER, ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription()));
        } else {
          emitter.onNext(response);
        }

        AsdkLog.d("SignUp auth code success response : " + response);
      }
    } else {
      AsdkLog.d("SignUp auth code response is null: ");
      // A null holder fails the stream with a fixed message, not a server error code.
      emitter.onError(new Throwable("SignUp auth code response is null"));
    }

  }

  @Override
  public void onFailure(final SignUpErrorResponse errorResponse) {
    // A null error response is handled before any getter call, and the method returns early after
    // emitting the error.
    if (errorResponse == null) {
      AsdkLog.d("SignUp auth code error response is null: ");
      emitter.onError(new Throwable("SignUp auth code error response is null"));
      return;
    }
    AsdkLog.d("SignUp auth code error response : " + errorResponse.getMessage()
        + errorResponse.getDescription());
    emitter.onError(new Throwable(errorResponse.getMessage()));
  }

  @Override
  public void onError(final Exception e) {

    AsdkLog.d("SignUp access token error response : " + e.getMessage());
    emitter.onError(new Throwable(e.getMessage()));

  }

}
