package signup;

import android.app.Activity;
import android.content.Intent;

import com.valsaro.signupsdk.model.SignUpAPIRequest;
import com.valsaro.signupsdk.view.SignUpWebViewActivity;

import signupapi.SignUpCallback;

/**
 * Starts the web sign-up: opens SignUpWebViewActivity for the request (extras "apiRequest" and "datToken") and
 * gives it the callback that receives its outcome. Whether the page's answer is read as an auth code or fetched
 * as an access token follows RunTimeVariables.isAccessToken(), which the caller sets first.
 */
public class SignUpAgent {
  private static SignUpAgent instance;

  public static synchronized SignUpAgent getInstance() {
    if (instance == null) {
      instance = new SignUpAgent();
    }
    return instance;
  }

  public void requestAuthCode(Activity activity, String datToken, SignUpAPIRequest request, SignUpCallback callback) {
    startSignUp(activity, datToken, request, callback);
  }

  public void requestAccessToken(Activity activity, String datToken, SignUpAPIRequest request, SignUpCallback callback) {
    startSignUp(activity, datToken, request, callback);
  }

  private static void startSignUp(Activity activity, String datToken, SignUpAPIRequest request, SignUpCallback callback) {
    SignUpWebViewActivity.resultCallback = callback;
    Intent intent = new Intent(activity, SignUpWebViewActivity.class);
    intent.putExtra("apiRequest", request);
    intent.putExtra("datToken", datToken);
    activity.startActivity(intent);
  }
}
