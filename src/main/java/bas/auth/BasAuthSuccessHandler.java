/*
 * On a successful auth finish, logs the result string and hands it to the client's
 * finishFidoMessage, reached through the shared FidoMessageHandler.
 */
package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

public final class BasAuthSuccessHandler implements Consumer {

    public final FidoMessageHandler flowState;

    public BasAuthSuccessHandler(FidoMessageHandler flowState) {
        this.flowState = flowState;
    }

    @Override
    public void accept(Object o) throws Exception {
        String basAuthResult = (String) o;
        AsdkLog.v("basAuthFinish success: "+basAuthResult);
        flowState.client.finishFidoMessage(basAuthResult);
    }
}
