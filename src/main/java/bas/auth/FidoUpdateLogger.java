/*
 * Logs each registration finish response body at info level, prefixed with "updateFido: ".
 */
package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs the FIDO update response
 */
public final class FidoUpdateLogger implements Consumer<String> {
    @Override
    public final void accept(String response) throws Exception {
        AsdkLog.i( "updateFido: " + response );
    }
}
