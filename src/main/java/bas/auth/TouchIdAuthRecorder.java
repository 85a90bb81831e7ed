/*
 * Logs an "auth" action named "nok_nok_touchId" with the client's system-or-cached start time
 * under the parent FidoInitMapper's flow name. The DorroTro response is ignored, and the action is
 * only logged, not added to session actions.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Records touchId authorization
 */
public final class TouchIdAuthRecorder implements Consumer<String> {
    public final FidoInitMapper parent;

    public TouchIdAuthRecorder(FidoInitMapper mapper) {
        this.parent = mapper;
    }

    @Override
    public final void accept(String clientResponse) throws Exception {
        SessionAction action = new SessionAction.Builder().addExtraAction(
                new Pair<>( "actionValue", "auth" ),
                new Pair<>( "actionName", "nok_nok_touchId" )
        ).addTimestamp( "actionStartTime", this.parent.controller.networkTime.getSystemOrCachedTime() ).build();

        FidoInitMapper mapper = this.parent;
        ActionLogger.logAction( mapper.controller.context, action, mapper.flowName );
    }
}
