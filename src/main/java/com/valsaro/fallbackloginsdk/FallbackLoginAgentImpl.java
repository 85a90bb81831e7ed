package com.valsaro.fallbackloginsdk;

import android.app.Activity;
import android.content.Intent;

import com.valsaro.fallbackloginsdk.model.FallbackLoginAPIRequest;
import com.valsaro.fallbackloginsdk.view.FallbackLoginWebViewActivity;

import fallbacklogin.FallbackLoginCallback;

/**
 * Starts the fallback web login: opens FallbackLoginWebViewActivity for the request (extras "apiRequest" and
 * "datToken") and gives it the callback that receives its outcome. Whether the code page or the token page is
 * opened follows RunTimeVariables.isAccessToken(), which the caller sets first.
 */
public class FallbackLoginAgentImpl {
  private static FallbackLoginAgentImpl instance;

  public static synchronized FallbackLoginAgentImpl getInstance() {
    if (instance == null) {
      instance = new FallbackLoginAgentImpl();
    }
    return instance;
  }

  public void requestAuthCode(Activity activity, String datToken, FallbackLoginAPIRequest request, FallbackLoginCallback callback) {
    startLogin(activity, datToken, request, callback);
  }

  public void requestAccessToken(Activity activity, String datToken, FallbackLoginAPIRequest request, FallbackLoginCallback callback) {
    startLogin(activity, datToken, request, callback);
  }

  private static void startLogin(Activity activity, String datToken, FallbackLoginAPIRequest request, FallbackLoginCallback callback) {
    FallbackLoginWebViewActivity.resultListener = callback;
    Intent intent = new Intent(activity, FallbackLoginWebViewActivity.class);
    intent.putExtra("apiRequest", request);
    intent.putExtra("datToken", datToken);
    activity.startActivity(intent);
  }
}
