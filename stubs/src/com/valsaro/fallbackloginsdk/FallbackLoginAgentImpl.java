// Stand-in for the identity vendor's fallback-login SDK agent (no registry serves it); called members only.
// The vendor agent opens its fallback web login page; that page and its sign-in service are not part of this build,
// so every request is answered plainly with a failure the caller's callback reports.
package com.valsaro.fallbackloginsdk;

import android.app.Activity;

import com.valsaro.fallbackloginsdk.model.FallbackLoginAPIRequest;

import fallbacklogin.FallbackLoginCallback;
import fallbackmodel.FallbackLoginErrorResponse;

public class FallbackLoginAgentImpl {
  private static FallbackLoginAgentImpl instance;

  public static synchronized FallbackLoginAgentImpl getInstance() {
    if (instance == null) {
      instance = new FallbackLoginAgentImpl();
    }
    return instance;
  }

  public void requestAuthCode(Activity activity, String datToken, FallbackLoginAPIRequest request, FallbackLoginCallback callback) {
    callback.onFailure(unavailable());
  }

  public void requestAccessToken(Activity activity, String datToken, FallbackLoginAPIRequest request, FallbackLoginCallback callback) {
    callback.onFailure(unavailable());
  }

  private static FallbackLoginErrorResponse unavailable() {
    return new FallbackLoginErrorResponse("fallback_login_unavailable", "The fallback web login is not available in this build");
  }
}
