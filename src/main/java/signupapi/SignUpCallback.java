// The web sign-up's result callback (SignUpAgent hands it to SignUpWebViewActivity).
package signupapi;

import com.valsaro.commonssdk.utils.ResultHolder;

import signupmodel.SignUpErrorResponse;

/** Receives the outcome of a web sign-up. */
public interface SignUpCallback {
  void onSuccess(ResultHolder resultHolder);

  void onFailure(SignUpErrorResponse errorResponse);

  void onError(Exception e);
}
