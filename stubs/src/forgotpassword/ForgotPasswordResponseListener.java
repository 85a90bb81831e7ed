// Stand-in for the identity vendor's forgot-password SDK listener (no registry serves it); called members only.
package forgotpassword;

import com.valsaro.commonssdk.utils.ResultHolder;

/** Receives the outcome of a forgot-password flow. */
public interface ForgotPasswordResponseListener {
  void onError(int statusCode, String errorCode, String serverErrorMsg);

  void onSuccess(ResultHolder resultHolder);

  void onError(Exception e);
}
