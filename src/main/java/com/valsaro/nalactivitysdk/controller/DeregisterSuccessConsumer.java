/*
 * Logs a deregister response, prefixed with fixed text, through AsdkLog.d; used as a side-effect
 * hook that leaves the item unchanged.
 */
package com.valsaro.nalactivitysdk.controller;

import basmodel.DeregisterResponse;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public class DeregisterSuccessConsumer implements Consumer<DeregisterResponse> {

  @Override
  public void accept(DeregisterResponse webserviceResponse) throws Exception {
    AsdkLog.d("bio basDeregisterResponse : " + webserviceResponse);
  }

}
