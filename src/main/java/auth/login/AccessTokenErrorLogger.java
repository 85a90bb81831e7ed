package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import rxfunc.Consumer2;

public final class AccessTokenErrorLogger implements Consumer2 {

    @Override
    public final void accept(Object obj) throws Exception {
        // Logs the prefix followed by the throwable's message. A null message appends "null".
        AsdkLog.v(ErrorMessageBuilder.buildMessage((Throwable) obj, new StringBuilder("basAuthAccessToken: AccessToken -> get dat error: ")));
    }
}
