/*
 * Logs an access token response, prefixed with fixed text, through AsdkLog.d; used as a
 * side-effect hook that leaves the item unchanged.
 */
package com.valsaro.nalactivitysdk.controller;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public class AccessTokenSuccessConsumer implements Consumer<AccessTokenResponse> {

  @Override
  public void accept(AccessTokenResponse accessTokenResponse) throws Exception {
    AsdkLog.d("bio accessTokenResponse : " + accessTokenResponse);
  }

}
