/*
 * Logs an auth code response, prefixed with fixed text, through AsdkLog.d; used as a side-effect
 * hook that leaves the item unchanged.
 */
package com.valsaro.nalactivitysdk.controller;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public class AuthCodeSuccessConsumer implements Consumer<AuthCodeResponse> {

  @Override
  public void accept(AuthCodeResponse authCodeResponse) throws Exception {
    AsdkLog.d("bio authCodeResponse : " + authCodeResponse);
  }

}
