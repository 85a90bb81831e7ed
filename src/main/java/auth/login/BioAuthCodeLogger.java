package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs receipt only; the response content never changes the line.
 */
public final class BioAuthCodeLogger implements Consumer<AuthCodeResponse> {
    @Override
    public void accept(AuthCodeResponse authCodeResponse) {
        // The auth code itself is not written to the log.
        AsdkLog.v("basAuthCode: AuthCode received");
    }
}
