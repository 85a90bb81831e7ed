/*
 * Logs each received item as an error; an item that is not a Throwable makes the cast throw.
 */
package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs received error
 */
public final class ErrorLogger implements Consumer {
    @Override
    public final void accept(Object throwable) throws Exception {
        AsdkLog.e((Throwable) throwable);
    }
}
