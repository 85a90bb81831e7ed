/*
 * Sends the registration finish request as a POST through the client's shared callable, named "Bas
 * Reg Finish". BasRegFinishResponseHandler maps the response to its body, FidoUpdateLogger logs
 * it, and apply returns that string directly. blockingFirst blocks the calling thread until the
 * first body arrives and rethrows a failure from the call out of apply.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import okhttp3.Response;
import app.scheduler.Schedulers;
import io.reactivex.functions.Function;

/**
 * Maps general request to response of executing it for {@code registration finish code/token}
 */
public final class BasRegFinishRequestMapper implements Function {
    public final BasClient controller;
    public final boolean authCode;
    public final SessionAction.Builder actionBuilder;

    public BasRegFinishRequestMapper( BasClient basClient, SessionAction.Builder builder, boolean z ) {
        this.controller = basClient;
        this.authCode = z;
        this.actionBuilder = builder;
    }

    @Override
    public final Object apply( Object request ) throws Exception {
        request = ((GeneralRequest) request);
        this.controller.networkCallable.setName( "Bas Reg Finish" );
        // Unlike BasAuthFinishRequestMapper, this returns a String rather than an Observable. If
        // the stream completes without a Response, blockingFirst throws NoSuchElementException.
        return this.controller.networkCallable.applyHeaders( ((GeneralRequest) request).getHeaders() )
                .applyUrl( ((GeneralRequest) request).getUrl() )
                .applyRequestMethod( "POST" )
                .applyPayload( ((GeneralRequest) request).getBody() )
                .asObservable()
                .ofType( Response.class )
                .subscribeOn( Schedulers.io() )
                .map( new BasRegFinishResponseHandler( this, ((GeneralRequest) request) ) )
                .doOnNext( new FidoUpdateLogger() )
                .observeOn( Schedulers.io() )
                .blockingFirst();

    }
}
