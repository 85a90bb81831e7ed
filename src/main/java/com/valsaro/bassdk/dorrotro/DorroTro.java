/*
 * Wraps a UAF client SDK for one caller Activity. The constructor gets the client from the
 * factory, and initClient initializes it once and builds appSdk on top of it. After that,
 * runOperation starts an operation and processCommand hands a server message to the client. Both
 * return the client's message string and turn any non-success result into an ASDKException. The
 * fields activity, clientSdk and appSdk are shared by all of these methods.
 */
package com.valsaro.bassdk.dorrotro;

import android.app.Activity;
import android.content.Context;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKFactory;
import com.dorrotro.android.client.appsdk.IAppSDK;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.Logger;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import asdkcore.ASDKExceptionFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * DorroTro wraps the DorroTro UAF client interfaces used for biometrics.
 *
 * This class is constructed with an Activity.
 */
public final class DorroTro {
  /**
   * Wraps the DorroTro UAF client. initClient must succeed before runOperation or processCommand,
   * because both use appSdk, which stays null until then.
   */
  public final Context appContext;
  /**
   * Built by initClient from clientSdk and stays null until that call succeeds.
   */
  public AppSDK2 appSdk;
  /**
   * Becomes null when the factory returns none or when init fails, and initClient then refuses to
   * run.
   */
  public IAppSDK clientSdk;
  public Activity activity = null;

  /**
   * POLICY_CHECK sets checkPolicy on the request, and only WITH_RESPONSE insists on a non-null
   * reply message.
   */
  public enum CommandMode {
    WITH_RESPONSE,
    WITHOUT_RESPONSE,
    POLICY_CHECK
  }

  public DorroTro(Activity activity) {
    // Turns on the client library's own logging for every wrapper built.
    Logger.setLogEnabled(true);

    this.activity = activity;
    appContext = activity.getApplicationContext();
    clientSdk = AppSDKFactory.createInstance(ProtocolType.UAF);
    // A missing client is only logged here; the IllegalStateException comes later, from
    // initClient.
    if (clientSdk == null) {
      AsdkLog.e("Client not available");
    }
  }

  public final String runOperation(AppSDK2.Operation operation) throws ASDKException {
    try {
      AppSDK2.RPData rpData = new AppSDK2.RPData();
      rpData.callerActivity = activity;
      // With no prior initClient, appSdk is null and this call throws NullPointerException.
      AppSDK2.ResponseData responseData = appSdk.initOperation(operation, rpData);

      ResultType status = responseData.status;

      String message = responseData.message;

      if (status != ResultType.SUCCESS) {
        throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NOK_NOK_SERVER_DOWN, "initOperation failed with result status " + status);
      } else {
        AsdkLog.d("DORROTRO initOperation::" + message);
      }

      return responseData.message;
    } catch (Exception ex) {
      // Every exception raised in the try, including a NullPointerException from a null appSdk,
      // ends up here. It is rethrown with the library-exception code and that code's stock
      // description, so the status detail is not kept.
      throw ASDKExceptionFactory.getInstance().createWithDescription(ExceptionCode.NOK_NOK_LIBRARY_EXCEPTION, ExceptionCode.NOK_NOK_LIBRARY_EXCEPTION.getErrorDescription());
    }
  }

  public final String processCommand(CommandMode cm, String host) throws ASDKException {
    AppSDK2.RPData rpData = new AppSDK2.RPData();
    rpData.callerActivity = activity;
    // true only for POLICY_CHECK; the other two modes send false.
    rpData.checkPolicy = (cm == CommandMode.POLICY_CHECK);
    Map<String, String> data = new HashMap<>();
    // All four channel-binding keys are sent, each with a null value, which HashMap permits.
    data.put("serverEndPoint", null);
    data.put("tlsServerCertificate", null);
    data.put("cid_pubkey", null);
    data.put("tlsUnique", null);
    rpData.channelBindings = data;
    final AppSDK2.ResponseData responseData = appSdk.process(rpData, host);

    // check if the server responded
    // sometimes responseData can be null
    final String errorMessage;
    if(responseData != null) {
      if (responseData.status != ResultType.SUCCESS) {
        // Missing status or message fields are replaced with placeholder text, so building the
        // error string never throws.
        errorMessage = String.format(
            "Process failed with status: %s, %s"
            , responseData.status != null ? responseData.status.name() : "responseData.status was null.  Report to nok nok!"
            , responseData.message != null ? responseData.message : "responseData.message was null.  Report to nok nok!"
        );
        throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NOK_NOK_SERVER_DOWN, errorMessage);
      }
    } else {
      throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NOK_NOK_SERVER_DOWN, "No response data from client");
    }

    // WITHOUT_RESPONSE and POLICY_CHECK can return a null message after a successful status.
    if (cm == CommandMode.WITH_RESPONSE) {
      if (responseData.message == null) {
        throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NOK_NOK_SERVER_DOWN, "No response message from client");
      }
    }

    AsdkLog.d("DORROTRO sendToClientV2Api::" + responseData.message);

    return responseData.message;
  }

  public final void initClient() {
    final ProtocolType protocolType = ProtocolType.UAF;

    // A second call, once appSdk exists, does nothing.
    if (appSdk == null) {
      if (clientSdk == null) {
        throw new IllegalStateException("Client not available");
      }

      final ResultType result = clientSdk.init(appContext);
      // ALREADY_INITIALIZED (the process's client was set up for an earlier wrapper) is accepted
      // without an error, and this wrapper gets its appSdk as after a first init.
      if (result != ResultType.ALREADY_INITIALIZED) {
        if (result != ResultType.SUCCESS) {
          // Clearing clientSdk makes every later initClient throw "Client not available" rather
          // than retry init.
          clientSdk = null;
          AsdkLog.i("Init result: %s", result.toString());
          throw new IllegalStateException("Could not initialize client");
        }
      }
      appSdk = new AppSDK2(appContext).addAppSDK(clientSdk);
      AsdkLog.i("V2 REST APIs will be used");
    }
  }
}
