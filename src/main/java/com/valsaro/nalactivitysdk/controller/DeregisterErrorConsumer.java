package com.valsaro.nalactivitysdk.controller;

import auth.login.ErrorMessageBuilder;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

/**
 * Logs deregister failures; the error still reaches the subscriber.
 */
public class DeregisterErrorConsumer implements Consumer2<Throwable> {

  @Override
  public void accept(Throwable throwable) throws Exception {
    AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("bio basDeregisterResponse error: ")));
  }

}
