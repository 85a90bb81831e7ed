/*
 * Runs as a Consumer when an auth init request is emitted. It logs the request and adds three
 * start-side entries to the given builder: the URL as apiRoute, the fixed provider "bas" and
 * apiStartTime. AuthInitResponseHandler adds apiEndTime and apiHttpStatus when it holds the same
 * builder.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class AuthInitStartLogger implements Consumer {
    public final BasClient client;
    public final SessionAction.Builder builder;

    public AuthInitStartLogger(BasClient client, SessionAction.Builder builder) {
        this.client = client;
        this.builder = builder;
    }

    @Override
    public void accept(Object o) throws Exception {
        GeneralRequest generalRequest = (GeneralRequest) o;
        AsdkLog.v("basAuthInit" + generalRequest);
        builder.addExtraAction(new Pair<>("apiRoute", generalRequest.getUrl()),
                        new Pair<>("apiProvider", "bas"))
                .addTimestamp("apiStartTime", client.networkTime.getSystemOrCachedTime());
    }
}
