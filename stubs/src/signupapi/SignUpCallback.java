// Stand-in for the identity vendor's sign-up SDK callback (no registry serves it); called members only.
package signupapi;

import com.valsaro.commonssdk.utils.ResultHolder;

import signupmodel.SignUpErrorResponse;

/** Receives the outcome of a web sign-up. */
public interface SignUpCallback {
  void onSuccess(ResultHolder resultHolder);

  void onFailure(SignUpErrorResponse errorResponse);

  void onError(Exception e);
}
