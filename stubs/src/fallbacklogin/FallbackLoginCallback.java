// Stand-in for the identity vendor's fallback-login SDK callback (no registry serves it); called members only.
package fallbacklogin;

import com.valsaro.commonssdk.utils.ResultHolder;

import fallbackmodel.FallbackLoginErrorResponse;

/** Receives the outcome of a fallback web login. */
public interface FallbackLoginCallback {
  void onSuccess(ResultHolder resultHolder);

  void onFailure(FallbackLoginErrorResponse errorResponse);

  void onError(Exception e);
}
