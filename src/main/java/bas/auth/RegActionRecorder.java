/*
 * Logs a "reg" action named "nok_nok_touchId" with the client's system-or-cached start time. The
 * flow is "auth_code" when authCode is set and "access_token" otherwise. The action is only
 * logged, not added to the client's session actions, and the received response is not used.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Logs touchId registration
 */
public final class RegActionRecorder implements Consumer<String> {
    public final BasClient controller;
    public final boolean authCode;

    public RegActionRecorder(BasClient basClient, boolean z) {
        controller = basClient;
        authCode = z;
    }

    @Override
    public final void accept(String clientResponse) throws Exception {
        String flowName = authCode ? "auth_code" : "access_token";
        SessionAction.Builder sessionBuilder = new SessionAction.Builder();
        sessionBuilder.addExtraAction( new Pair<>( "actionValue", "reg" ),
                new Pair<>( "actionName", "nok_nok_touchId" ))
                .addTimestamp( "actionStartTime", controller.networkTime.getSystemOrCachedTime() );
        ActionLogger.logAction( controller.context, sessionBuilder.build(), flowName );
    }
}
