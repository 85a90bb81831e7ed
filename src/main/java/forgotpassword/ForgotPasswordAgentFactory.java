/*
 * One shared instance both launches the forgot-password screen and relays its outcome. start
 * records the caller's listener and the auth-code flag, then opens the activity. Each of the three
 * callbacks takes that listener and clears it, so only the first outcome after a start reaches the
 * caller and any later one is dropped. Calling start again before an outcome replaces the waiting
 * listener, and the earlier one gets nothing from here.
 */
package forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.ResultHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the forgot-password flow: opens ForgotPasswordWebViewActivity for the user (extras
 * "datToken", "loginHint", "oauthParams") and is also the callback its ForgotPasswordViewModel
 * reports to, handing the outcome on to the caller's listener. Whether the page's answer is read as
 * an auth code or fetched as an access token follows RunTimeVariables.isAuthCode(), set here.
 */
public class ForgotPasswordAgentFactory implements ForgotPasswordAgent, ForgotPasswordResponseListener {
  /**
   * Created lazily by getInstance under the class lock and kept for the life of the process.
   */
  private static ForgotPasswordAgentFactory instance;

  /** The listener of the flow being shown; cleared once it has the outcome. */
  private ForgotPasswordResponseListener listener;

  public static synchronized ForgotPasswordAgentFactory getInstance() {
    if (instance == null) {
      instance = new ForgotPasswordAgentFactory();
    }
    return instance;
  }

  /**
   * Passes false to start, so the page's answer is fetched as an access token.
   */
  public void requestAccessToken(Context context, String datToken, String emailOrMsisdn, Map<String, String> metadata,
                                 ForgotPasswordResponseListener listener) {
    start(context, datToken, emailOrMsisdn, metadata, listener, false);
  }

  /**
   * Passes true to start, so the page's answer is handed back as an auth code.
   */
  public void requestAuthCode(Context context, String datToken, String emailOrMsisdn, Map<String, String> metadata,
                              ForgotPasswordResponseListener listener) {
    start(context, datToken, emailOrMsisdn, metadata, listener, true);
  }

  /**
   * The agent methods only forward to requestAuthCode and requestAccessToken with the same
   * arguments.
   */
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

  private void start(Context context, String datToken, String emailOrMsisdn, Map<String, String> metadata,
                     ForgotPasswordResponseListener listener, boolean isAuthCode) {
    // Stored before the activity starts so that its outcome, arriving later through the callbacks
    // below, finds a listener.
    this.listener = listener;
    // Must be set before startActivity: the activity reads this process-wide flag in onCreate to
    // choose the kind of url it builds.
    RunTimeVariables.getInstance().setAuthCode(isAuthCode);
    Intent intent = new Intent(context, ForgotPasswordWebViewActivity.class);
    intent.putExtra("datToken", datToken);
    intent.putExtra("loginHint", emailOrMsisdn);
    // Copied into a HashMap because the activity reads the extra back as a Serializable HashMap; a
    // null map becomes an empty one.
    intent.putExtra("oauthParams", metadata != null ? new HashMap<>(metadata) : new HashMap<String, String>());
    // Starting an activity from a context that is not an Activity, such as the application
    // context, needs FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Returns the waiting listener and clears the field, so a second outcome finds null and is not
   * delivered.
   */
  private ForgotPasswordResponseListener take() {
    ForgotPasswordResponseListener current = listener;
    listener = null;
    return current;
  }

  @Override
  public void onError(int statusCode, String errorCode, String serverErrorMsg) {
    ForgotPasswordResponseListener current = take();
    if (current != null) {
      current.onError(statusCode, errorCode, serverErrorMsg);
    }
  }

  @Override
  public void onSuccess(ResultHolder resultHolder) {
    ForgotPasswordResponseListener current = take();
    if (current != null) {
      current.onSuccess(resultHolder);
    }
  }

  @Override
  public void onError(Exception e) {
    ForgotPasswordResponseListener current = take();
    if (current != null) {
      current.onError(e);
    }
  }
}
