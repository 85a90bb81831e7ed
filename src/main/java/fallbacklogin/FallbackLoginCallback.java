// The fallback web login's result callback (FallbackLoginAgentImpl hands it to FallbackLoginWebViewActivity).
package fallbacklogin;

import com.valsaro.commonssdk.utils.ResultHolder;

import fallbackmodel.FallbackLoginErrorResponse;

/** Receives the outcome of a fallback web login. */
public interface FallbackLoginCallback {
  void onSuccess(ResultHolder resultHolder);

  void onFailure(FallbackLoginErrorResponse errorResponse);

  void onError(Exception e);
}
