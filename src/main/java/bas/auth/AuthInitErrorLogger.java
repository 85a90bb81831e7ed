package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs the message of an auth init failure.
 */
public final class AuthInitErrorLogger implements Consumer {

    @Override
    public void accept(Object throwable) throws Exception {
        // No separator is added; a throwable without a message logs as "basAuthInitnull".
        AsdkLog.v("basAuthInit" + ((Throwable) throwable)
                .getMessage());
    }
}
