package fallback;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings of the fallback login's web view: the page runs scripts and keeps DOM storage. */
public final class WebViewConfig {

    /** Hooks of the screen into the set-up; the screen adds none. */
    public interface Callback {
    }

    public final Callback callback;

    public WebViewConfig(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
