package forgotpassword;

import com.valsaro.commonssdk.utils.ResultHolder;

/** Receives the outcome of a forgot-password flow: the tokens or code in a ResultHolder, or the error. */
public interface ForgotPasswordResponseListener {
  void onError(int statusCode, String errorCode, String serverErrorMsg);

  void onSuccess(ResultHolder resultHolder);

  void onError(Exception e);
}
