/*
 * Sets up the login state for a user and queues a flush of the WebView cookie store on a shared
 * background executor.
 */
package app.actions;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AndroidRuntimeException;
import android.webkit.CookieManager;

import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import asdkcore.ASDKExceptionFactory;

/**
 * Flushes the WebView cookie store on a background thread and initialises the login state.
 */
public final class CookieFlusher {
    public static CookieFlusher INSTANCE;

    public final LoginStateHandler session;

    public Context context;

    public CookieFlusher(Context context, String userId) throws ASDKException {
        this.context = context;

        this.session = new LoginStateHandler(context);

        // The flush is only queued, so initState below may run before the cookies reach storage.
        flushCookies();

        session.initState(userId);
    }

    public final void flushCookies() throws ASDKException {
        try {
            // Failures inside the task are only logged at verbose level; only an
            // AndroidRuntimeException raised while submitting the task is rethrown as
            // ASDKException.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.flush();
                } catch (Exception ex) {
                    AsdkLog.v(ex.getMessage());
                }
            });
        } catch (AndroidRuntimeException ex) {
            AsdkLog.e(ex);
            throw ASDKExceptionFactory.getInstance().fromThrowable(ex, ex.getMessage());
        }
    }
}
