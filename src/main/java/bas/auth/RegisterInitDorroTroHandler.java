package bas.auth;

import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Function;

/**
 * Handles the register init response.
 */
public final class RegisterInitDorroTroHandler implements Function {
    public final BasClient client;

    public RegisterInitDorroTroHandler(BasClient client) {
        this.client = client;
    }

    /**
     * Extracts the FIDO message from the register init response, processes it via DORROTRO
     * and returns DORROTRO's response.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) throws Exception {
        String response = (String) o;
        AsdkLog.i("registerInitResponse:response:\n" + response);
        AsdkLog.d(response);
        // Throws unless the response has statusCode 4000 or 4430; only then is its message passed
        // to DorroTro.
        String result = BasClient.extractFidoMessage(response);
        AsdkLog.d("createFidoMessageForInit/result: " + result);
        result =
                client.dorroTro.processCommand(DorroTro.CommandMode.WITH_RESPONSE, result);
        // The result is Base64-decoded for the log; if the decoded text is not JSON this throws
        // and fails the chain.
        BasClient.logDorroTroResponse("client DorroTro response", result);
        return result;
    }
}
