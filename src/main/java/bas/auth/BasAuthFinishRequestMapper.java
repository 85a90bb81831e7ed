/*
 * Sends the request as a POST with its headers, URL and body through the client's shared network
 * callable, named "Bas Auth Finish", subscribing on the IO scheduler. Each Response is mapped to
 * its body string by BasAuthFinishResponseHandler. The authCode and bioPush flags only choose the
 * flow name and route that the handler records.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import okhttp3.Response;
import app.scheduler.Schedulers;
import io.reactivex.functions.Function;

/**
 * Maps general request to response of executing it for {@code auth finish code/token}
 */
public final class BasAuthFinishRequestMapper implements Function {
    public final BasClient controller;
    public final boolean authCode;
    public final boolean bioPush;
    public final SessionAction.Builder actionBuilder;

    public BasAuthFinishRequestMapper(BasClient basClient, SessionAction.Builder builder, boolean z, boolean z2) {
        controller = basClient;
        authCode = z;
        bioPush = z2;
        actionBuilder = builder;

    }

    @Override
    public final Object apply(Object request) throws Exception {
        request =  (GeneralRequest) request;
        this.controller.networkCallable.setName( "Bas Auth Finish" );
        // Returns the Observable without subscribing; under switchMap in FidoMessageHandler, a
        // newer message cancels this request.
        return this.controller.networkCallable
            .applyHeaders( ((GeneralRequest) request).getHeaders() )
            .applyUrl( ((GeneralRequest) request).getUrl() )
                .applyRequestMethod( "POST" )
                    .applyPayload( ((GeneralRequest) request).getBody() )
                        .asObservable()
                            .subscribeOn( Schedulers.io() )
                .ofType( Response.class ).map(
                        new BasAuthFinishResponseHandler( this, (GeneralRequest) request ) );

    }
}
