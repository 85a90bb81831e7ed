package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

/**
 * Logs received error
 */
public final class ErrorLogger implements Consumer2 {
    @Override
    public final void accept(Object throwable) throws Exception {
        AsdkLog.e((Throwable) throwable);
    }
}
