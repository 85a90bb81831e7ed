package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs only that token data arrived. The emitted value is ignored.
 */
public final class AccessTokenLogger implements Consumer {

    @Override
    public final void accept(Object obj) throws Exception {
        // The token data itself is not written to the log.
        AsdkLog.v("basAuthAccessToken: AccessToken -> get dat");
    }
}
