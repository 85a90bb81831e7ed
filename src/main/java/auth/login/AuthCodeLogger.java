package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs only that an auth code arrived. The emitted value is ignored.
 */
public final class AuthCodeLogger implements Consumer {

    @Override
    public final void accept(Object obj) throws Exception {
        // The auth code itself is not written to the log.
        AsdkLog.v("basAuthCode: authCode -> get dat");
    }
}
