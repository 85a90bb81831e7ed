/*
 * Logs a failed access token response by handing the message that ErrorMessageBuilder builds from
 * the throwable, with a fixed prefix, to AsdkLog.d.
 */
package com.valsaro.nalactivitysdk.controller;

import auth.login.ErrorMessageBuilder;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public class AccessTokenErrorConsumer implements Consumer<Throwable> {

  @Override
  public void accept(Throwable throwable) throws Exception {
    AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("bio accessTokenResponse error: ")));
  }

}
