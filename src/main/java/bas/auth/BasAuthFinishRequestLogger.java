/*
 * Logs the auth finish request verbosely, then adds its URL as "apiRoute", "bas" as "apiProvider"
 * and the client's system-or-cached time as "apiStartTime" to the shared builder.
 * FidoMessageHandler places it before BasAuthFinishRequestMapper, so the start time is taken
 * before the network call.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

/**
 * Logs the auth finish request and records its API route and start time
 */
public final class BasAuthFinishRequestLogger implements Consumer {
    public final BasClient controller;
    public final SessionAction.Builder actionBuilder;

    public BasAuthFinishRequestLogger( BasClient basClient, SessionAction.Builder builder ) {
        controller = basClient;
        actionBuilder = builder;
    }

    @Override
    public final void accept( Object response ) throws Exception {
        response =  (GeneralRequest) response;
        final BasClient basClient = controller;
        // The log shows the request's toString form.
        AsdkLog.v("basAuthFinish request: " + (GeneralRequest) response );
        actionBuilder.addExtraAction( new Pair<>( "apiRoute", ( (GeneralRequest) response).getUrl() ),
                new Pair( "apiProvider", "bas" ) )
                .addTimestamp( "apiStartTime", basClient.networkTime.getSystemOrCachedTime() );
    }
}
