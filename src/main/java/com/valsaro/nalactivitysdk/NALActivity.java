package com.valsaro.nalactivitysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.nalactivitysdk.controller.NalControllerDatImpl;
import com.valsaro.nalactivitysdk.controller.NalControllerImpl;
import com.valsaro.nalactivitysdk.models.NalView;
import com.valsaro.ras.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Emitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The native login screen. In login mode it asks for the user name and password and signs in
 * with them and a fresh DAT; in actions mode it runs the given server action page. The outcome
 * goes to the emitter the caller handed over: the access token response, or an error (the user
 * closing the screen gives USER_CLOSED_UI).
 */
public class NALActivity extends Activity {

  /**
   * The emitter of the screen being shown; an Intent cannot carry it, and it outlives the
   * activity's re-creation. Cleared once the outcome is delivered.
   */
  private static Emitter emitter;
  private NalControllerImpl nalController;
  private NalControllerDatImpl nalDatController;
  private Map<String, String> oauthParams;
  private boolean createSession;
  private final CompositeDisposable disposables = new CompositeDisposable();

  private EditText userNameField;
  private EditText passwordField;
  private Button signInButton;
  private TextView errorView;

  public static void startNalActivity(Context context, UserInfo userInfo, boolean isNotMeUser, boolean createSession,
                                      Map<String, String> oauthParams, NalView nalView, Emitter emitter) {
    start(context, userInfo, isNotMeUser, createSession, null, oauthParams, nalView, emitter);
  }

  public static void startNalActivityForActions(Context context, UserInfo userInfo, boolean isNotMeUser, String action,
                                                Map<String, String> oauthParams, NalView nalView, Emitter emitter) {
    start(context, userInfo, isNotMeUser, false, action, oauthParams, nalView, emitter);
  }

  private static void start(Context context, UserInfo userInfo, boolean isNotMeUser, boolean createSession, String action,
                            Map<String, String> oauthParams, NalView nalView, Emitter emitter) {
    NALActivity.emitter = emitter;
    Intent intent = new Intent(context, NALActivity.class);
    intent.putExtra("isNotMeUser", isNotMeUser);
    intent.putExtra("createSession", createSession);
    intent.putExtra("action", action);
    intent.putExtra("userId", isNotMeUser ? null : userInfo.getUserId());
    intent.putExtra("oauthParams", oauthParams != null ? new HashMap<>(oauthParams) : new HashMap<String, String>());
    intent.putExtra("nalView", nalView);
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
    oauthParams = (Map<String, String>) intent.getSerializableExtra("oauthParams");
    createSession = intent.getBooleanExtra("createSession", false);
    String action = intent.getStringExtra("action");
    NalView nalView = intent.getParcelableExtra("nalView");

    UserInfo userInfo = UserInfo.getInstance(this);
    nalController = new NalControllerImpl(this, userInfo);
    nalDatController = new NalControllerDatImpl(this, userInfo, RunTimeVariables.getInstance().getEnvironment());

    if (!TextUtils.isEmpty(action)) {
      runAction(action, intent.getStringExtra("userId"));
    } else {
      showLoginForm(nalView, intent.getStringExtra("userId"));
    }
  }

  private void showLoginForm(NalView nalView, String userId) {
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    int padding = (int) (24 * getResources().getDisplayMetrics().density);
    layout.setPadding(padding, padding, padding, padding);

    if (nalView == null || nalView.isTitleShown()) {
      TextView titleView = new TextView(this);
      titleView.setText("Sign in");
      titleView.setTextSize(22);
      layout.addView(titleView);
    }
    userNameField = new EditText(this);
    userNameField.setHint("Email or phone number");
    userNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    if (userId != null) {
      userNameField.setText(userId);
    }
    layout.addView(userNameField);
    passwordField = new EditText(this);
    passwordField.setHint("Password");
    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    layout.addView(passwordField);
    errorView = new TextView(this);
    errorView.setVisibility(View.GONE);
    layout.addView(errorView);
    signInButton = new Button(this);
    signInButton.setText("Sign in");
    signInButton.setOnClickListener(v -> signIn());
    layout.addView(signInButton);
    setContentView(layout);
  }

  private void signIn() {
    final String userName = userNameField.getText().toString().trim();
    final String password = passwordField.getText().toString();
    if (userName.isEmpty() || password.isEmpty()) {
      showError(ExceptionCode.MISSING_INPUT.getErrorDescription());
      return;
    }
    signInButton.setEnabled(false);
    errorView.setVisibility(View.GONE);
    RunTimeVariables.getInstance().setAccessToken(!createSession);
    disposables.add(nalDatController.getDat()
        .take(1)
        .flatMap(authResult -> nalController.loginAccessToken(userName, password, authResult.getDat(), oauthParams))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // As LoginViewModel.handleAccessTokenResponse: an answer carrying an error description
          // (wrong credentials) is shown on the form, which stays open for another try.
          String description = ((AccessTokenResponse) response).getErrorDescription();
          if (description != null && !description.isEmpty()) {
            signInButton.setEnabled(true);
            showError(description);
          } else {
            deliver(response);
          }
        }, throwable -> {
          AsdkLog.e(throwable);
          // An account of a kind the platform does not support (a 303 answer): the caller shows its notice.
          if (throwable instanceof CustomException.UnSupportedSprintUserException) {
            fail(throwable);
            return;
          }
          signInButton.setEnabled(true);
          showError(throwable.getMessage());
        }));
  }

  private void runAction(String action, String userId) {
    disposables.add(nalDatController.getDat()
        .take(1)
        .flatMap(authResult -> nalController.showActionsPage(authResult.getDat(), false, oauthParams, action, userId))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resultHolder -> deliver(((ResultHolder) resultHolder).getValue()), this::fail));
  }

  private void showError(String message) {
    errorView.setText(message);
    errorView.setVisibility(View.VISIBLE);
  }

  @SuppressWarnings("unchecked")
  private void deliver(Object response) {
    if (emitter != null) {
      if (response instanceof AccessTokenResponse) {
        emitter.onNext(response);
      }
      emitter.onComplete();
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
