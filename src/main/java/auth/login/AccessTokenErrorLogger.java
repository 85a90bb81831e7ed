/*
 * Logs a verbose line for a failed DAT fetch in the access-token flow, with the error's message
 * appended to a fixed prefix.
 */
package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public final class AccessTokenErrorLogger implements Consumer {

    @Override
    public final void accept(Object obj) throws Exception {
        AsdkLog.v(ErrorMessageBuilder.buildMessage((Throwable) obj, new StringBuilder("basAuthAccessToken: AccessToken -> get dat error: ")));
    }
}
