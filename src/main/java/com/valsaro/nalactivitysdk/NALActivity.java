/*
 * Turns a caller's Rx Emitter into one sign-in outcome. start parks the emitter in a static field
 * and packs the mode, user id and OAuth parameters into the Intent. onCreate reads them back,
 * builds both controllers and the view model, then either runs the action page at once or builds
 * the form. The form's observers and buttons feed the view model or Rx chains that start from
 * nalDatController.getDat(). deliver, fail and onDestroy each give the emitter a final event and
 * clear it, so at most one of them reaches the caller.
 */
package com.valsaro.nalactivitysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import asdkcore.ASDKExceptionFactory;

import auth.login.AccessTokenErrorHandler;
import auth.login.AccessTokenExtractMapper;
import auth.login.AccessTokenFailureHandler;
import auth.login.AccessTokenForgotPasswordHandler;
import auth.login.AccessTokenRequestMapper;
import auth.login.FallbackAccessTokenRequestMapper;
import auth.login.AccessTokenSuccessHandler;
import auth.login.AuthViewModelFactory;
import auth.login.DismissLoadingAction;
import auth.login.DismissLoadingRetryAction;
import auth.login.DismissLoadingSignInAction;
import auth.login.LoginView;
import auth.login.LoginViewModel;
import auth.login.RegistrationRequestMapper;
import auth.login.RegistrationResultMapper;
import auth.login.SignInErrorHandler;
import auth.login.TokenResponseHandler;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.nalactivitysdk.controller.NalControllerDatImpl;
import com.valsaro.nalactivitysdk.controller.NalControllerImpl;
import com.valsaro.nalactivitysdk.models.NalView;
import com.valsaro.ras.model.UserInfo;
import com.valsaro.syncuptag.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Emitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The native sign-in form, the LoginView its LoginViewModel drives: the view model checks and
 * sends the credentials, sets up the form for the known user (bindNalView) and posts the outcome.
 * The form's other options run the sign-in controller's web flows (sign-up, sign-in on the web
 * page, forgot password, a server action page) through the view model's handlers. In actions mode
 * it only runs the given server action page. The outcome goes to the emitter the caller handed
 * over: the token response, or an error (the user closing the screen gives USER_CLOSED_UI).
 */
public class NALActivity extends AppCompatActivity implements LoginView {

  /**
   * The emitter of the screen being shown; an Intent cannot carry it, and it outlives the
   * activity's re-creation. Cleared once the outcome is delivered.
   */
  private static Emitter emitter;
  private NalControllerImpl nalController;
  private NalControllerDatImpl nalDatController;
  private LoginViewModel viewModel;
  /**
   * Read back from the Intent in onCreate and handed to every request mapper and to the action
   * page, so the caller's OAuth parameters reach each request this screen sends.
   */
  private HashMap<String, String> oauthParams;
  /**
   * Always false in actions mode; on sign-in it sets the RunTimeVariables access-token flag to its
   * opposite.
   */
  private boolean createSession;
  private NalView nalView;
  private UserInfo userInfo;
  /**
   * Holds every Rx chain this screen starts; onDestroy clears it so no pending chain calls back
   * after the screen is gone.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  // The form's views; LoginViewModel.bindNalView sets them up for the known user.
  public View bannerView;
  public ImageView avatarIcon;
  public TextView initialsView;
  public TextView titleView;
  public TextView subtitleView;
  public TextView paymentTextView;
  public EditText userNameField;
  public TextView switchUserView;
  public EditText passwordField;
  public TextView errorView;
  public CheckBox stayLoggedInView;
  public Button signInButton;
  public ProgressBar progressBar;
  public Button forgotPasswordButton;
  public Button signUpButton;
  public Button alternateLoginButton;
  public TextView footerView;

  public static void startNalActivity(Context context, UserInfo userInfo, boolean isNotMeUser, boolean createSession,
                                      Map<String, String> oauthParams, NalView nalView, Emitter emitter) {
    start(context, userInfo, isNotMeUser, createSession, null, oauthParams, nalView, emitter);
  }

  /**
   * createSession is forced false here, and a non-empty action makes onCreate skip the form and
   * run the action page at once.
   */
  public static void startNalActivityForActions(Context context, UserInfo userInfo, boolean isNotMeUser, String action,
                                                Map<String, String> oauthParams, NalView nalView, Emitter emitter) {
    start(context, userInfo, isNotMeUser, false, action, oauthParams, nalView, emitter);
  }

  private static void start(Context context, UserInfo userInfo, boolean isNotMeUser, boolean createSession, String action,
                            Map<String, String> oauthParams, NalView nalView, Emitter emitter) {
    // Stored before the launch because an Intent cannot hold it; a later start replaces it, so
    // only the latest caller's emitter gets an outcome.
    NALActivity.emitter = emitter;
    Intent intent = new Intent(context, NALActivity.class);
    intent.putExtra("isNotMeUser", isNotMeUser);
    intent.putExtra("createSession", createSession);
    intent.putExtra("action", action);
    // A not-me start sends no userId and never reads userInfo, so userInfo may be null in that
    // case.
    intent.putExtra("userId", isNotMeUser ? null : userInfo.getUserId());
    // Copied into a HashMap because onCreate casts the extra back to one; a null map becomes an
    // empty one, so a screen opened through start always has a map.
    intent.putExtra("oauthParams", oauthParams != null ? new HashMap<>(oauthParams) : new HashMap<String, String>());
    intent.putExtra("nalView", nalView);
    // Starting an activity from a context that is not an Activity, such as the application
    // context, needs FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    oauthParams = (HashMap<String, String>) intent.getSerializableExtra("oauthParams");
    createSession = intent.getBooleanExtra("createSession", false);
    String action = intent.getStringExtra("action");
    nalView = intent.getParcelableExtra("nalView");
    // A missing extra falls back to a default NalView, so bindNalView always receives one.
    if (nalView == null) {
      nalView = new NalView();
    }

    userInfo = UserInfo.getInstance(this);
    nalController = new NalControllerImpl(this, userInfo);
    nalDatController = new NalControllerDatImpl(this, userInfo, RunTimeVariables.getInstance().getEnvironment());
    // The factory is used only when no LoginViewModel exists yet; after re-creation the provider
    // returns the same model, which still holds the controllers it was built with.
    viewModel = new ViewModelProvider(this, new AuthViewModelFactory(this, nalController, nalDatController, this))
        .get(LoginViewModel.class);

    if (!TextUtils.isEmpty(action)) {
      runAction(action, intent.getStringExtra("userId"));
    } else {
      showLoginForm();
    }
  }

  private void showLoginForm() {
    // The layout must be set before the views are looked up; in actions mode it never is, so these
    // fields stay null.
    setContentView(R.layout.activity_nal);
    bannerView = findViewById(R.id.nal_banner);
    avatarIcon = findViewById(R.id.nal_avatar);
    initialsView = findViewById(R.id.nal_initials);
    titleView = findViewById(R.id.nal_title);
    subtitleView = findViewById(R.id.nal_subtitle);
    paymentTextView = findViewById(R.id.nal_payment_text);
    userNameField = findViewById(R.id.nal_user_name);
    switchUserView = findViewById(R.id.nal_switch_user);
    passwordField = findViewById(R.id.nal_password);
    errorView = findViewById(R.id.nal_error);
    stayLoggedInView = findViewById(R.id.nal_stay_logged_in);
    signInButton = findViewById(R.id.nal_sign_in);
    progressBar = findViewById(R.id.nal_progress);
    forgotPasswordButton = findViewById(R.id.nal_forgot_password);
    signUpButton = findViewById(R.id.nal_sign_up);
    alternateLoginButton = findViewById(R.id.nal_alternate_login);
    footerView = findViewById(R.id.nal_footer);

    bindForm();
    viewModel.fetchConfigIfNeeded(this);

    viewModel.loadingState.observe(this, loading -> {
      // A null value counts as not busy; the sign-in button is disabled while busy, so it cannot
      // be pressed again while a request runs.
      boolean busy = Boolean.TRUE.equals(loading);
      progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
      signInButton.setEnabled(!busy);
    });
    viewModel.errorMessage.observe(this, this::showError);
    // Unlike errorMessage, a silent error can end the screen: only the unsupported-user case goes
    // to the caller, and every other error stays on the form as text.
    viewModel.silentError.observe(this, throwable -> {
      // An account of a kind the platform does not support (a 303 answer): the caller shows its notice.
      if (throwable instanceof CustomException.UnSupportedSprintUserException) {
        fail(throwable);
      } else {
        showError(throwable.getMessage());
      }
    });
    viewModel.silentAccessTokenResponse.observe(this, this::deliver);
    viewModel.silentAuthCodeResponse.observe(this, this::deliver);
    viewModel.actionNavigation.observe(this, this::showActionsPage);
    viewModel.accessTokenFallback.observe(this, fallback -> {
      // Only TRUE switches to the web sign-in; false or null leaves the form as it is.
      if (Boolean.TRUE.equals(fallback)) {
        signInOnTheWebPage();
      }
    });
    viewModel.authCodeFallback.observe(this, fallback -> {
      if (Boolean.TRUE.equals(fallback)) {
        signInOnTheWebPage();
      }
    });

    signInButton.setOnClickListener(v -> {
      clearError();
      // Both flags are global state set just before the request. With createSession false the
      // access-token flag is true, and a FallbackLoginAPIRequest built afterwards gets display
      // "sdk" rather than "app".
      RunTimeVariables.getInstance().setAccessToken(!createSession);
      RunTimeVariables.getInstance().setKeepMeLogin(stayLoggedInView.isChecked());
      // The SDK opens the form to get an access token.
      viewModel.login(userName(), passwordField.getText().toString(), false, oauthParams);
    });
    signUpButton.setOnClickListener(v -> {
      clearError();
      // Unlike sign-in, this leaves the RunTimeVariables flags as they are before sending the
      // typed credentials.
      viewModel.verifyAndLogin(userName(), passwordField.getText().toString(), false, oauthParams);
    });
    alternateLoginButton.setOnClickListener(v -> {
      clearError();
      signInOnTheWebPage();
    });
    forgotPasswordButton.setOnClickListener(v -> {
      clearError();
      forgotPassword();
    });
    switchUserView.setOnClickListener(v -> {
      // Someone else signs in on this device: the form is set up for a new user.
      RunTimeVariables.getInstance().setNotMeUser(true);
      userNameField.setText("");
      passwordField.setText("");
      bindForm();
    });
  }

  private void bindForm() {
    try {
      // A failure to bind is only logged: the screen stays open with whatever was bound, and the
      // caller is not told.
      viewModel.bindNalView(nalView, userInfo);
    } catch (ASDKException e) {
      AsdkLog.e(e);
    }
  }

  private String userName() {
    // Surrounding spaces are dropped, so " user1 " is sent as "user1".
    return userNameField.getText().toString().trim();
  }

  /** Signs in on the identity server's web page (fallback login) for the user typed in the form. */
  private void signInOnTheWebPage() {
    viewModel.setLoading(true);
    // take(1) uses only the first DAT, so the chain ends after one answer. doFinally clears the
    // loading state on success, failure or disposal, and the handlers run on the main thread.
    disposables.add(nalDatController.getDat()
        .take(1)
        .map(new AccessTokenExtractMapper())
        .flatMap(new FallbackAccessTokenRequestMapper(viewModel, userName(), oauthParams))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new DismissLoadingRetryAction(viewModel))
        .subscribe(new AccessTokenSuccessHandler(viewModel), new AccessTokenFailureHandler(viewModel)));
  }

  /** Opens the identity server's forgot-password page for the user typed in the form. */
  private void forgotPassword() {
    viewModel.setLoading(true);
    // Follows the same pattern as signInOnTheWebPage, but the DAT result goes straight to the
    // request mapper with no extract step.
    disposables.add(nalDatController.getDat()
        .take(1)
        .flatMap(new AccessTokenRequestMapper(viewModel, userName(), oauthParams))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new DismissLoadingAction(viewModel))
        .subscribe(new AccessTokenForgotPasswordHandler(viewModel), new AccessTokenErrorHandler(viewModel)));
  }

  /** Runs the server action page a sign-in answer asks for; its outcome goes back to the view model. */
  private void showActionsPage(String action) {
    viewModel.setLoading(true);
    disposables.add(nalDatController.getDat()
        .take(1)
        .flatMap(new RegistrationResultMapper())
        .flatMap(new RegistrationRequestMapper(viewModel, false, oauthParams, action, userName()))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new DismissLoadingSignInAction(viewModel))
        .subscribe(new TokenResponseHandler(viewModel), new SignInErrorHandler(viewModel)));
  }

  // Called by LoginViewModel.bindNalView.

  public void updateUserNameField(boolean editable) {
    userNameField.setEnabled(editable);
  }

  public void setAlternateLoginVisible(boolean visible) {
    alternateLoginButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** The "not you" option, naming the known user when a name is given. */
  public void showNotMe(boolean visible, String name) {
    switchUserView.setVisibility(visible ? View.VISIBLE : View.GONE);
    // An empty name gives the generic switch-user label; otherwise the name fills the not-me text.
    switchUserView.setText(TextUtils.isEmpty(name) ? getString(R.string.nal_switch_user) : getString(R.string.nal_not_me, name));
  }

  public void showGreeting(String name, SpannableStringBuilder greetingText) {
    titleView.setText(greetingText != null && greetingText.length() > 0 ? greetingText : getString(R.string.nal_greeting, name));
    subtitleView.setText(R.string.nal_subtitle_custom);
  }

  private void runAction(String action, String userId) {
    // Actions mode skips the view model: no loading state is shown, and the page's result or error
    // goes straight to deliver or fail. userId is null for a not-me start.
    disposables.add(nalDatController.getDat()
        .take(1)
        .flatMap(authResult -> nalController.showActionsPage(authResult.getDat(), false, oauthParams, action, userId))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resultHolder -> deliver(resultHolder.getValue()), this::fail));
  }

  private void showError(String message) {
    // errorView is null in actions mode, where no layout is set.
    if (errorView == null) {
      return;
    }
    errorView.setText(message);
    errorView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
  }

  private void clearError() {
    errorView.setVisibility(View.GONE);
  }

  @SuppressWarnings("unchecked")
  private void deliver(Object response) {
    if (emitter != null) {
      // Only a token or auth code response is emitted; any other object completes the emitter with
      // no item.
      if (response instanceof AccessTokenResponse || response instanceof AuthCodeResponse) {
        emitter.onNext(response);
      }
      emitter.onComplete();
      // Clearing the emitter keeps onDestroy from also reporting USER_CLOSED_UI; finish runs even
      // when the emitter was already cleared.
      emitter = null;
    }
    finish();
  }

  private void fail(Throwable throwable) {
    if (emitter != null) {
      emitter.onError(throwable);
      emitter = null;
    }
    finish();
  }

  @Override
  protected void onDestroy() {
    disposables.clear();
    // Closed before any outcome: the caller learns the user left the screen.
    if (emitter != null && isFinishing()) {
      emitter.onError(ASDKExceptionFactory.getInstance().create(ExceptionCode.USER_CLOSED_UI,
          ExceptionCode.USER_CLOSED_UI.getErrorDescription()));
      emitter = null;
    }
    super.onDestroy();
  }
}
