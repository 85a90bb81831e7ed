package app.actions;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

/**
 * Logs JavaScript console output and forwards page load progress to a listener.
 */
public final class ProgressChromeClient extends WebChromeClient {

    /**
     * Must not be null. Every progress update is passed to it without a check.
     */
    public final ProgressListener listener;

    public ProgressChromeClient(final ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Logs each console message verbatim at verbose level. Returning the superclass result
        // keeps the default console handling.
        AsdkLog.v("JS CONSOLE: " + consoleMessage.sourceId()
                + "@" + consoleMessage.lineNumber()
                + ": " + consoleMessage.messageLevel()
                + ": " + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onProgressChanged(final WebView view, final int progress) {
        // Passes the value unchanged, as reported by the WebView in the range 0 to 100.
        listener.onProgress(progress);
    }

    public interface ProgressListener {

        /**
         * Called by a ProgressChromeClient with its progress, in percent
         *
         * @param progress Current page load progress, in percent
         */
        void onProgress(int progress);
    }
}
