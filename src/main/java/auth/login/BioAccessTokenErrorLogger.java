/*
 * Logs a failed access-token step at verbose level, with the error text formed by
 * ErrorMessageBuilder after a fixed prefix. Nothing else is done with the throwable.
 */
package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public final class BioAccessTokenErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("basAuthAccessToken: AccessToken error: ")));
    }
}
