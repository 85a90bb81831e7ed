// Stand-in for the identity vendor's forgot-password SDK agent (no registry serves it); called members only.
// The vendor agent opens its forgot-password web page; that page and its reset service are not part of this build,
// so every request is answered plainly with an error the caller's listener reports.
package forgotpassword;

import android.content.Context;

import java.util.Map;

public class ForgotPasswordAgentFactory implements ForgotPasswordAgent {
  private static ForgotPasswordAgentFactory instance;

  public static synchronized ForgotPasswordAgentFactory getInstance() {
    if (instance == null) {
      instance = new ForgotPasswordAgentFactory();
    }
    return instance;
  }

  public void requestAccessToken(Context context, String datToken, String emailOrMsisdn, Map<String, String> metadata,
                                 ForgotPasswordResponseListener listener) {
    listener.onError(new UnsupportedOperationException("The forgot-password flow is not available in this build"));
  }

  public void requestAuthCode(Context context, String datToken, String emailOrMsisdn, Map<String, String> metadata,
                              ForgotPasswordResponseListener listener) {
    listener.onError(new UnsupportedOperationException("The forgot-password flow is not available in this build"));
  }

  @Override
  public void forgotPasswordWithAuthCode(Context context, String datToken, String phone_email, Map<String, String> oAuthData,
                                         ForgotPasswordResponseListener responseCallbackListener) {
    requestAuthCode(context, datToken, phone_email, oAuthData, responseCallbackListener);
  }

  @Override
  public void forgotPasswordWithAccessToken(Context context, String datToken, String phone_email, Map<String, String> oAuthData,
                                            ForgotPasswordResponseListener responseCallbackListener) {
    requestAccessToken(context, datToken, phone_email, oAuthData, responseCallbackListener);
  }
}
