/*
 * Runs as a Consumer when a register init request is emitted and writes the start-side entries
 * onto the given builder. RegisterInitResponseHandler adds apiEndTime and apiHttpStatus when it
 * holds the same builder.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

/****
 *  Records the API route, provider and start time of a register init request.
 *
 */

public final class RegisterInitStartLogger implements Consumer {
    public final BasClient client;
    public final SessionAction.Builder builder;

    public RegisterInitStartLogger(BasClient client, SessionAction.Builder builder) {
        this.client = client;
        this.builder = builder;
    }

    @Override
    public void accept(Object o) throws Exception {
        GeneralRequest generalRequest = (GeneralRequest) o;
        // The provider is always the literal "bas", and the start time comes from
        // getSystemOrCachedTime, the same source the response handlers use for apiEndTime.
        builder.addExtraAction(new Pair<>("apiRoute", generalRequest.getUrl()),
                        new Pair<>("apiProvider", "bas"))
                .addTimestamp("apiStartTime", client.networkTime.getSystemOrCachedTime());
    }
}
