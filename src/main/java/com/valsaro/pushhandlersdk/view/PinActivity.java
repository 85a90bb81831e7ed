/*
 * A screen where the user enters a PIN to approve or deny a push authentication request. onCreate
 * inflates the layout. initViewModel then reads the notification extras, applies the language,
 * builds a BioPushViewModel and, on first creation, starts the push request. setupListeners
 * connects the input field and the buttons to viewModel.verifyPin, and observeViewModel reacts to
 * the errorMessage, pinResponse and pinFailed LiveData. A passed or failed check switches to a
 * result layout, sends "approved" or "denied" through sendPushRequest, and hides the controls
 * until ClearPinRunnable runs four seconds later. The state field tracks which of the three pages
 * is showing, so that onResume and onPause emit matching analytics events.
 */
package com.valsaro.pushhandlersdk.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.ActivityExtensionsKt;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.LocaleHelper;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.pushhandlersdk.R;
import com.valsaro.pushhandlersdk.model.PinResponse;

import java.util.HashMap;

import bio.push.AlertClickListener;
import bio.push.BioPushViewModel;
import bio.push.BioPushViewModelFactory;
import bio.push.ClearPinRunnable;
import bio.push.PinBinding;
import bio.push.PinPushValidator;
import bio.push.PushBodyExtractor;
import bio.push.PushErrorConsumer;
import bio.push.PushExpiredConsumer;
import bio.push.PushRequestFunction;
import bio.push.PushSuccessConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import storage.ActionLogger;

public class PinActivity extends AppCompatActivity implements View.OnFocusChangeListener {
    public PinBinding binding;
    public BioPushViewModel viewModel;
    /**
     * Holds the "oauthParam" extra. Its "language" key picks the app locale, and the map is also
     * passed to the view model factory.
     */
    public HashMap oauthParams;
    public String notificationUrl;
    /**
     * Read from the "notification_authentication_order" extra. Only element 0 is used, as the
     * analytics destination of the notification click.
     */
    public String[] notificationAuthOrder;
    /**
     * The message shown in the last error dialog. An "invalid_request" code is stored here as the
     * localized generic error text instead.
     */
    public String errorMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setSecureFlag(this);

        // This binding is replaced by a second inflation in initViewModel when extras are present,
        // once the locale is set. Listeners must therefore be attached afterwards, which is why
        // setupListeners runs after initViewModel.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_push_pin);
        // If initViewModel throws ASDKException, the exception is only logged. setupListeners and
        // observeViewModel are then skipped, so the screen gets no input handlers and no
        // observers.
        try {
            initViewModel();
            setupListeners();
            observeViewModel();
        } catch (ASDKException e) {
            //log ASDKException
            AsdkLog.e(e);
        }
    }

    /**
     * Runs once per onCreate. The order is: read extras, set the locale, re-inflate, create the
     * view model, bind it, and start the request only when this is not a configuration change.
     */
    public final void initViewModel() throws ASDKException {
        TmoAnalytics.activityLaunch("PinActivity")
                .componentId(getClass().getName())
                .build();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.notificationUrl = extras.getString("notification_url");
            this.notificationAuthOrder = extras.getStringArray("notification_authentication_order");

            oauthParams = (HashMap) extras.getSerializable("oauthParam");
            if (oauthParams.containsKey("language")) {
                // Only the exact value "en" selects English; any other language value, such as
                // "es" or "fr", selects Spanish. A missing key leaves the stored language as it
                // is.
                AppLocale appLocale = "en".equals(oauthParams.get("language")) ? AppLocale.ENGLISH : AppLocale.SPANISH;
                RunTimeVariables.getInstance().setLanguage(appLocale.getId());
            }
            (new LocaleHelper()).setAppLocale(this, AppLocale.getLanguage(RunTimeVariables.getInstance().getLanguage()));
            // Inflate again so the layout's strings use the selected language.
            this.binding = DataBindingUtil.setContentView(this, R.layout.activity_push_pin);

            // Destination is the first authentication method in the order array. For example, an
            // order of ["pin", "bio"] reports "pin".
            TmoAnalytics.notificationClickEvent(extras.getString("notification_title"))
                    .notificationBody(extras.getString("notification_body"))
                    .notificationDestination(notificationAuthOrder[0])
                    .build();

        }

        // The view model receives a PinPushValidator bound to this activity. The logger setup
        // below reads the session TTL by casting the view model's pushService to that type.
        BioPushViewModelFactory factory = new BioPushViewModelFactory(this.getApplicationContext(),
                new PinPushValidator(this), oauthParams);
        // ViewModelProviders returns the existing instance for this activity across rotations. The
        // factory is only used the first time.
        viewModel = ViewModelProviders.of(this, factory).get(BioPushViewModel.class);
        binding.setViewState(viewModel);
        // Setting the lifecycle owner lets LiveData fields in the layout update while the activity
        // is started.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // After a configuration change the retained view model has already started the request.
        if (getLastNonConfigurationInstance() != null) {
            // Skipping here keeps the login action from being logged twice and the push request
            // from being sent twice.
            return;
        }

        // record the bio_push login action, then run the push request on the fetched token
        BioPushViewModel model = viewModel;
        // The URL is captured for the request function.
        String url = notificationUrl;
        // The status update after the PIN check (sendPushRequest) takes the request id from this URL.
        model.pushToken = url;
        // Loading is switched on before the asynchronous request. The consumers that receive the
        // result are expected to change it back.
        model.isLoading.set(true);
        // The logger is filled with the "bio_push" tag, the "login" event type, the current OAuth
        // params, the session TTL and the transaction id. ActionLogger then records it before the
        // token request starts.
        model.logger.setTag("bio_push").setEventType("login")
                .setOauthParams(RunTimeVariables.getInstance().getOauthParams())
                .setSessionTtl(((PinPushValidator) model.pushService).getSsoSessionTtl2())
                .setTransId(RunTimeVariables.getInstance().getTransId());
        ActionLogger.logEvent(model.context, "bio_push", model.logger.build());
        // Only the first emitted value is used, and results reach the expiry and error consumers
        // on the main thread; the subscription is kept in the model's disposables.
        model.disposables.add(model.datAgent.getDatForASDK()
                .take(1L)
                .map(new PushBodyExtractor())
                .flatMap(new PushRequestFunction(model, url))
                .doOnNext(new PushSuccessConsumer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushExpiredConsumer(model), new PushErrorConsumer(model)));
    }

    /**
     * Every listener reads the binding field, so this must run after the last inflation in
     * initViewModel.
     */
    public final void setupListeners() {

        // Handles the back key while the soft keyboard is open. It restores the resting layout:
        // the logo is visible, the lock image has no bottom margin, and focus is cleared.
        binding.pinInput.setKeyImeChangeListener(new PinEditText.KeyImeChangeListener(){
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    binding.logoImage.setVisibility(View.VISIBLE);
                    setViewMargins(binding.lockImage, 0, 35, 0, 0);
                    setViewMargins(binding.subtitleText, 0, 10, 0, 0);
                    binding.pinInput.clearFocus();
                }
            }
        });

        binding.pinInput.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {  }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {    }
            @Override
            public void afterTextChanged(Editable s) {
                // The verify button is enabled only once six or more characters are entered. For
                // example, "12345" keeps it disabled and "123456" enables it.
                if(s.toString().length() > 5) {
                    binding.resendButton.setEnabled(true);
                    binding.resendButton.setBackgroundResource(R.color.button_enabled);
                    binding.resendButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    binding.resendButton.setEnabled(false);
                    binding.resendButton.setBackgroundResource(R.color.button_disabled);
                    binding.resendButton.setTextColor(getResources().getColor(R.color.grey_4));
                }
            }
        });

        binding.pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action verifies the PIN the same way the verify button does.
                // It returns true so the IME treats the action as handled. Other actions return
                // false and keep their default behavior.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        viewModel.verifyPin(binding.pinInput.getText().toString());
                    } catch (ASDKException e) {
                        // A synchronous failure shows the generic error dialog. A failed PIN check
                        // arrives later through the pinFailed observer.
                        e.printStackTrace();
                        showVerifyError();
                    }
                    binding.pinInput.clearFocus();
                    return true;
                }
                return false;
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TmoAnalytics.buttonClickEvent("Cancel", "page", "NativePin").build();
                // Cancel clears the typed PIN and shows the failure layout. It does not call
                // sendPushRequest itself.
                binding.pinInput.getText().clear();
                showFailureState();
            }
        });

        // Despite its id, this button submits the entered PIN for verification.
        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TmoAnalytics.buttonClickEvent("VerifyMyPin", "page", "NativePin")
                            .componentId(getClass().getName()).build();
                    viewModel.verifyPin(binding.pinInput.getText().toString());
                } catch (ASDKException e) {
                    e.printStackTrace();
                    showVerifyError();
                }
            }
        });

        // Tapping the field focuses it, hides the logo, and gives the lock image a 50 dp bottom
        // margin and the subtitle a 20 dp bottom margin with no side margins.
        binding.pinInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pinInput.requestFocus();
                binding.logoImage.setVisibility(View.GONE);
                setViewMargins(binding.lockImage, 0, 35, 0, 50);
                setViewMargins(binding.subtitleText, 0, 10, 0, 20);
            }
        });

        // Tapping outside the field closes the keyboard and restores the resting layout. The
        // subtitle gets 16 dp side margins here.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(view);
                binding.logoImage.setVisibility(View.VISIBLE);
                setViewMargins(binding.lockImage, 0, 35, 0, 0);
                setViewMargins(binding.subtitleText, 16, 10, 16, 0);
                binding.pinInput.clearFocus();
            }
        });
    }

    /**
     * Observers are tied to this activity's lifecycle. They only fire while it is at least
     * started, and they are removed when it is destroyed.
     */
    public final void observeViewModel() {
        //observe error message and show it in a dialog
        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String errorMessage) {
                Log.i("dialogErrorMessage", errorMessage);
                // Calling equals on the value assumes the posted message is never null.
                if(errorMessage.equals("invalid_request"))
                    PinActivity.this.errorMessage =  getString(R.string.error_message);
                else
                    PinActivity.this.errorMessage = errorMessage;

                new AlertDialog.Builder(PinActivity.this)
                        .setMessage(PinActivity.this.errorMessage)
                        .setPositiveButton(R.string.ok, new AlertClickListener(PinActivity.this))
                        .create()
                        .show();

                // The alert event always reports the generic error_message text, even when the
                // dialog shows a server-supplied message.
                TmoAnalytics.alertView("")
                        .alertMessage(getString(R.string.error_message))
                        .setAlertTitle("")
                        .setPageId("NativePin")
                        .build();
            }
        });

        //observe successful pin response and set screen state
        viewModel.pinResponse.observe(this, new Observer<PinResponse>() {
            @Override
            public void onChanged(PinResponse pinMatchResponse) {
                // Marks the success page so that later onPause and onResume calls emit
                // NativePinSuccess events.
                state = 1;
                binding.logoImage.setImageResource(R.drawable.tmobile_logo);
                binding.iconImage.setImageResource(R.drawable.check_mark);
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.iconImage.setClickable(false);
                binding.subtitleText.setText(R.string.pin_match_message);
                binding.errorText.setText(R.string.pin_validation_success);

                hideControlsDelayed();

                // This closes the NativePin page view, records a fetch start and stop with status
                // 200 for the success page, and then opens its page view. The matching stop comes
                // later in onPause.
                TmoAnalytics.pageViewStop("True Native", "NativePin")
                        .componentId(PinActivity.this.getClass().getName()).build();

                TmoAnalytics.pageFetchStart("NativePinSuccess", "True Native")
                        .componentId(PinActivity.this.getClass().getName())
                        .build();

                TmoAnalytics.pageFetchStop("NativePinSuccess", 200, "Success")
                        .componentId(PinActivity.this.getClass().getName())
                        .build();

                TmoAnalytics.pageViewStart("True Native", "NativePinSuccess")
                        .componentId(PinActivity.this.getClass().getName()).build();

                TmoAnalytics.pageViewAdobe("True Native", "NativePinSuccess")
                        .componentId(PinActivity.this.getClass().getName()).build();
                // Reports the user's approval back to the server after the success screen is set
                // up.
                viewModel.sendPushRequest("approved");
            }
        });

        //observe api response if pin invalid
        viewModel.pinFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pinFailed) {
                showFailureState();
                // A failed PIN check shows the failure page and reports "denied". Cancel only
                // shows the failure page.
                viewModel.sendPushRequest("denied");
            }
        });
    }

    /**
     * Shared by the cancel button and the pinFailed observer. It sets state 2, so later lifecycle
     * events report NativePinFailure.
     */
    public final void showFailureState() {
        state = 2;
        binding.logoImage.setImageResource(R.drawable.tmobile_logo_inverted);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(R.string.pin_fail_message);
        binding.errorText.setText(R.string.pin_validation_fail);

        hideControlsDelayed();

        TmoAnalytics.pageViewStop("True Native", "NativePin")
                .componentId(getClass().getName()).build();

        TmoAnalytics.pageViewStart("True Native", "NativePinFailure")
                .componentId(getClass().getName()).build();

        TmoAnalytics.pageViewAdobe("True Native", "NativePinFailure")
            .componentId(getClass().getName()).build();
    }

    /**
     * Margins are given in dp and converted to pixels with rounding. For example, at a density of
     * 2.75, 35 dp becomes (int) (96.25 + 0.5) = 96 px. Views whose layout params do not support
     * margins are left unchanged.
     */
    public final void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            float scale = getResources().getDisplayMetrics().density;
            p.setMargins((int) (left * scale + 0.5f), (int) (top * scale + 0.5f), (int) (right * scale + 0.5f), (int) (bottom * scale + 0.5f));
            view.setLayoutParams(p);
        }
    }

    /**
     * Hides every input control and makes the background non-clickable, so no second verification
     * can start. ClearPinRunnable then runs on this thread's looper after 4000 ms.
     */
    public final void hideControlsDelayed() {
        binding.titleText.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.resendButton.setVisibility(View.GONE);
        binding.pinLayout.setVisibility(View.GONE);
        binding.pinInput.setVisibility(View.GONE);
        binding.contentLayout.setClickable(false);
        new Handler().postDelayed(new ClearPinRunnable(this), 4000);
    }

    public void hideSoftKeyboard(View view) {
        // Flags 0 hides the keyboard without special conditions. The window token comes from the
        // tapped view.
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showVerifyError() {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    /**
     * 0 is the PIN entry page, 1 is success and 2 is failure. The value picks which page name the
     * lifecycle analytics report.
     */
    public int state = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reopens the page view for the current page, and onPause closes it. This
        // pairs start and stop events across backgrounding.
        switch (state) {
            case 0:
                TmoAnalytics.pageViewStart("True Native", "NativePin")
                        .componentId(getClass().getName()).build();
                TmoAnalytics.pageViewAdobe("True Native", "NativePin")
                    .componentId(getClass().getName()).build();
                break;

            case 1:
                TmoAnalytics.pageViewStart("True Native", "NativePinSuccess")
                        .componentId(getClass().getName()).build();
                TmoAnalytics.pageViewAdobe("True Native", "NativePinSuccess")
                        .componentId(getClass().getName()).build();
                break;

            case 2:
                TmoAnalytics.pageViewStart("True Native", "NativePinFailure")
                        .componentId(getClass().getName()).build();
                TmoAnalytics.pageViewAdobe("True Native", "NativePinFailure")
                    .componentId(getClass().getName()).build();
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any state outside 0 to 2 emits no event.
        switch (state) {
            case 0:
                TmoAnalytics.pageViewStop("True Native", "NativePin")
                        .componentId(getClass().getName()).build();
                break;

            case 1:
                TmoAnalytics.pageViewStop("True Native", "NativePinSuccess")
                        .componentId(getClass().getName()).build();
                break;

            case 2:
                TmoAnalytics.pageViewStop("True Native", "NativePinFailure")
                        .componentId(getClass().getName()).build();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TmoAnalytics.activityDestroy("PinActivity")
                .componentId(getClass().getName()).build();
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus uses the same compact layout as tapping the field. Losing focus restores
        // the resting layout.
        if (hasFocus) {
            binding.logoImage.setVisibility(View.GONE);
            setViewMargins(binding.lockImage, 0, 35, 0, 50);
            setViewMargins(binding.subtitleText, 16, 10, 16, 20);
        } else {
            binding.logoImage.setVisibility(View.VISIBLE);
            setViewMargins(binding.lockImage, 0, 35, 0, 0);
            setViewMargins(binding.subtitleText, 16, 10, 16, 0);
        }
    }
}
