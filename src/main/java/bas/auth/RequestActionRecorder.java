/*
 * Adds the request's URL as "apiRoute", "bas" as "apiProvider" and the client's system-or-cached
 * time as "apiStartTime" to the shared action builder, the same entries ApiRouteRecorder writes.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

/**
 * Records the API route and start time of a request
 */
public final class RequestActionRecorder implements Consumer {
    public final BasClient controller;
    public final SessionAction.Builder actionBuilder;

    public RequestActionRecorder( BasClient basClient, SessionAction.Builder builder ) {
        controller = basClient;
        actionBuilder = builder;
    }

    @Override
    public final void accept( Object response ) throws Exception {
        response =  (GeneralRequest) response;
        actionBuilder.addExtraAction( new Pair<>( "apiRoute", ((GeneralRequest) response).getUrl() ), new Pair<>( "apiProvider", "bas" ) )
                .addTimestamp( "apiStartTime", controller.networkTime.getSystemOrCachedTime() );
    }
}
