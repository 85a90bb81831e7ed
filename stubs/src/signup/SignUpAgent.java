// Stand-in for the identity vendor's sign-up SDK agent (no registry serves it); called members only.
// The vendor agent opens its web sign-up page; that page and its sign-up service are not part of this build,
// so every request is answered plainly with a failure the caller's callback reports.
package signup;

import android.app.Activity;

import com.valsaro.signupsdk.model.SignUpAPIRequest;

import signupapi.SignUpCallback;
import signupmodel.SignUpErrorResponse;

public class SignUpAgent {
  private static SignUpAgent instance;

  public static synchronized SignUpAgent getInstance() {
    if (instance == null) {
      instance = new SignUpAgent();
    }
    return instance;
  }

  public void requestAuthCode(Activity activity, String datToken, SignUpAPIRequest request, SignUpCallback callback) {
    callback.onFailure(unavailable());
  }

  public void requestAccessToken(Activity activity, String datToken, SignUpAPIRequest request, SignUpCallback callback) {
    callback.onFailure(unavailable());
  }

  private static SignUpErrorResponse unavailable() {
    return new SignUpErrorResponse("sign_up_unavailable", "The web sign-up is not available in this build");
  }
}
