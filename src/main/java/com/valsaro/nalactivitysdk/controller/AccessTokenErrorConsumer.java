package com.valsaro.nalactivitysdk.controller;

import auth.login.ErrorMessageBuilder;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

/**
 * Logs bio access token failures; the error continues to the subscriber.
 */
public class AccessTokenErrorConsumer implements Consumer2<Throwable> {

  @Override
  public void accept(Throwable throwable) throws Exception {
    AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("bio accessTokenResponse error: ")));
  }

}
