package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

/**
 * Logs the FIDO update response
 */
public final class FidoUpdateLogger implements Consumer2<String> {
    @Override
    public final void accept(String response) throws Exception {
        AsdkLog.i( "updateFido: " + response );
    }
}
