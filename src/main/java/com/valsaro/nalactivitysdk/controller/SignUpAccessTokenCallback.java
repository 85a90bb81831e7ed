/*
 * Adapts sign-up results into an emitter of access token responses. An AccessTokenResponse is
 * forwarded as it is, while an AuthCodeResponse is repacked into an AccessTokenResponse so one
 * stream carries both kinds. When either kind holds callback data with status 303, that data is
 * stored in RasSessionManager and the stream fails with the unsupported-user error instead. Null
 * results and failures end the stream through tryOnError, which returns false instead of routing
 * the error to the global error handler when the emitter is already terminated or disposed.
 */
package com.valsaro.nalactivitysdk.controller;

import app.ras.RasSessionManager;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.SprintUserCallBackData;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.ObservableEmitter;
import signupapi.SignUpCallback;

import signupmodel.SignUpErrorResponse;

public class SignUpAccessTokenCallback implements SignUpCallback {
  private final ObservableEmitter<AccessTokenResponse> emitter;

  public SignUpAccessTokenCallback(ObservableEmitter<AccessTokenResponse> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(final ResultHolder resultHolder) {

    if (resultHolder != null) {
      // A holder whose value is neither response type emits nothing and leaves the stream open.
      if (resultHolder.getValue() instanceof AccessTokenResponse) {
        AccessTokenResponse response = (AccessTokenResponse) resultHolder.getValue();

        SprintUserCallBackData sprintUserCallBackData = response.getSprintUserCallBackData();
        // Status 303 ends the stream with an error; the response is still logged below.
        if (sprintUserCallBackData != null && sprintUserCallBackData.getStatusCode() == 303){
          RasSessionManager.getInstance().setSprintUserCallBackData(sprintUserCallBackData);
          emitter.onError(ASDKExceptionFactory.getInstance().create(ExceptionCode.UN_SUPPORTED_SPRINT_USER, ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription()));
        } else {
          emitter.onNext(response);
        }

        AsdkLog.d("SignUp access token success response : " + response);
      }
      else if(resultHolder.getValue() instanceof AuthCodeResponse) {
        AuthCodeResponse authCodeResponse = (AuthCodeResponse) resultHolder.getValue();

        SprintUserCallBackData sprintUserCallBackData = authCodeResponse.getSprintUserCallBackData();
        if (sprintUserCallBackData != null && sprintUserCallBackData.getStatusCode() == 303){
          RasSessionManager.getInstance().setSprintUserCallBackData(sprintUserCallBackData);
          emitter.onError(ASDKExceptionFactory.getInstance().create(ExceptionCode.UN_SUPPORTED_SPRINT_USER, ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription()));
        } else {
          emitter.onNext(new AccessTokenResponse(null, authCodeResponse.getAuthCode(),
                authCodeResponse.getSessionActions(), authCodeResponse.getAction()));

        }
        AsdkLog.d("Rebellion SignUp  response : " + authCodeResponse);
      }
    } else {
      AsdkLog.d("SignUp access token  response is null: ");
      // A null holder is treated as a server error, unlike the auth code callback, which raises a
      // plain Throwable.
      emitter.tryOnError(ASDKExceptionFactory.getInstance().create(ExceptionCode.SERVER_ERROR_EXCEPTION, ExceptionCode.SERVER_ERROR_EXCEPTION.getErrorDescription()));
    }

  }

  @Override
  public void onFailure(final SignUpErrorResponse errorResponse) {
    // A null error response becomes the server error exception instead of a message-based
    // Throwable.
    if (errorResponse != null) {
      AsdkLog.d("SignUp access token error response : " + errorResponse.getMessage()
              + errorResponse.getDescription
              ());
      emitter.tryOnError(new Throwable(errorResponse.getMessage()));
    } else {
      AsdkLog.d("SignUp access token error response : Signup Error was null.  No response.");
      emitter.tryOnError(ASDKExceptionFactory.getInstance().create(ExceptionCode.SERVER_ERROR_EXCEPTION, ExceptionCode.SERVER_ERROR_EXCEPTION.getErrorDescription()));
    }
  }

  @Override
  public void onError(final Exception e) {

    AsdkLog.d("SignUp access token error response : " + e.getMessage());
    emitter.tryOnError(new Throwable(e.getMessage()));

  }

}
