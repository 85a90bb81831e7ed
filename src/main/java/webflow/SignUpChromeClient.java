package webflow;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.actions.ProgressChromeClient;

/** Forwards the sign-up page's load progress (0 to 100) to the sign-up screen. */
public final class SignUpChromeClient extends WebChromeClient {

    public final ProgressChromeClient.ProgressListener listener;

    public SignUpChromeClient(ProgressChromeClient.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        listener.onProgress(progress);
    }
}
