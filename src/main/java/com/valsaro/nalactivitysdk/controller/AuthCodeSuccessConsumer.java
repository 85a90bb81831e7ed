package com.valsaro.nalactivitysdk.controller;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

/**
 * Logs bio auth code responses; the item passes through unchanged.
 */
public class AuthCodeSuccessConsumer implements Consumer2<AuthCodeResponse> {

  @Override
  public void accept(AuthCodeResponse authCodeResponse) throws Exception {
    AsdkLog.d("bio authCodeResponse : " + authCodeResponse);
  }

}
