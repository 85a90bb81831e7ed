/*
 * Supplies the DorroTro registration payload to a stream. If the shared BasClient has no DorroTro
 * client yet, one is created and stored on it for reuse.
 */
package bas.auth;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the DorroTro REG result. An ASDKException from init or REG is logged and then emitted as
 * an error.
 */
public final class BasRegisterSource implements ObservableOnSubscribe<String> {

    public final BasClient client;

    public BasRegisterSource(BasClient client) {
        this.client = client;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        if (client.dorroTro == null) {
            client.dorroTro = new DorroTro(client.activity);
        }
        // initClient is called on every subscribe, whether the instance was just created or
        // reused.
        try {
            client.dorroTro.initClient();
            // At most one value is emitted, and only when REG returns without throwing.
            emitter.onNext(client.dorroTro.runOperation(AppSDK2.Operation.REG));
        } catch (ASDKException e) {
            AsdkLog.e(e);
            emitter.onError(e);
        }
    }
}
