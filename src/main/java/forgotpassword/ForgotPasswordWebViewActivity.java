/*
 * Shows the forgot-password page and turns its end into exactly one outcome for the view model.
 * onCreate reads the agent's extras and builds the navigator, whose listener marks the screen done
 * and passes a redirect or error to the view model. It then creates the view model around that
 * navigator and loads the url with the DAT as a header. The done flag is shared by the navigator
 * callbacks, the url-building failure and the back press, so a cancel is reported only when
 * nothing else has been. The screen closes once done is set and loading is off, either right away
 * or through the loadingState observer.
 */
package forgotpassword;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.syncuptag.R;

import io.ForgotPasswordNavigator;
import io.ForgotPasswordViewModel;

import java.util.HashMap;

/**
 * The identity server's forgot-password page in a web view, driven by ForgotPasswordViewModel: the
 * view model builds the page's url and reports the page's answer (or the user leaving) to the
 * agent, ForgotPasswordAgentFactory, which hands it to the caller.
 */
public class ForgotPasswordWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ForgotPasswordNavigator navigator;
    public ForgotPasswordViewModel viewModel;
    /** Set once the page answered or the user left, so the outcome is reported once. */
    private boolean done;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_web_view);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        String datToken = getIntent().getStringExtra("datToken");
        String loginHint = getIntent().getStringExtra("loginHint");
        // May be null when the activity is started without the extra; ForgotPasswordAgentFactory
        // always puts one, empty if needed.
        HashMap<String, String> oauthParams = (HashMap<String, String>) getIntent().getSerializableExtra("oauthParams");

        // Built before the view model because the factory below passes it in; the listener reads
        // viewModel, which is assigned before any page loads.
        navigator = new ForgotPasswordNavigator(getApplicationContext(), oauthParams, datToken, new ForgotPasswordNavigator.Listener() {
            @Override
            public void onRedirect(String url) {
                done = true;
                viewModel.onWebViewSuccess(url);
                // A token request the view model started ends by switching loading off.
                webView.post(() -> {
                    // Checked after the current callback returns: if the view model did not switch
                    // loading on, the screen closes now, otherwise the observer closes it.
                    if (!Boolean.TRUE.equals(viewModel.loadingState.getValue())) {
                        finish();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message, String url) {
                done = true;
                viewModel.onWebViewError(errorCode, message, url);
                finish();
            }
        });
        Application app = getApplication();
        // A custom factory is needed because the view model's constructor takes the navigator.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    return (T) new ForgotPasswordViewModel(app, navigator);
                } catch (ASDKException e) {
                    // The constructor's checked ASDKException cannot leave create, so it is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }).get(ForgotPasswordViewModel.class);
        viewModel.loadingState.observe(this, loading -> {
            // Closes only after an outcome, so loading turning off during normal page use does not
            // end the screen.
            if (done && !Boolean.TRUE.equals(loading)) {
                finish();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(navigator);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar is shown while loading and hidden at 100 percent.
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        try {
            // The flag set by the agent's start chooses between the auth-code page and the
            // access-token page.
            String url = viewModel.buildWebViewUrl(RunTimeVariables.getInstance().isAuthCode(), oauthParams, loginHint);
            HashMap<String, String> headers = new HashMap<>();
            // WebView sends these headers only with this first request, not with the pages loaded
            // after it.
            headers.put("authorization", datToken);
            webView.loadUrl(url, headers);
        } catch (ASDKException e) {
            // A url that cannot be built ends the flow with that exception as its outcome.
            done = true;
            viewModel.onWebViewException(e);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports USER_CLOSED_UI only when no outcome has been reported yet, so the caller gets a
        // single result.
        if (!done) {
            done = true;
            viewModel.onWebViewException(ASDKExceptionFactory.getInstance().create(ExceptionCode.USER_CLOSED_UI,
                    ExceptionCode.USER_CLOSED_UI.getErrorDescription()));
        }
        super.onBackPressed();
    }
}
