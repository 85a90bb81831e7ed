package com.valsaro.nalactivitysdk.controller;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

/**
 * Logs bio access token responses without changing what the subscriber receives.
 */
public class AccessTokenSuccessConsumer implements Consumer2<AccessTokenResponse> {

  @Override
  public void accept(AccessTokenResponse accessTokenResponse) throws Exception {
    AsdkLog.d("bio accessTokenResponse : " + accessTokenResponse);
  }

}
