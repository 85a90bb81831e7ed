/*
 * Verbose-logs an auth-code failure through ErrorMessageBuilder with a basAuthCode prefix and
 * takes no other action.
 */
package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public final class BioAuthCodeErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("basAuthCode: authCode error: ")));
    }
}
