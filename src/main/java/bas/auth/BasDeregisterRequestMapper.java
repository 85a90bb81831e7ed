/*
 * Sends the de-registration request as a POST with its URL, body and headers through the client's
 * shared network callable, named "Bas Deregister", subscribing on the IO scheduler.
 * BasDeregisterResponseHandler maps each okhttp Response to its body. The flow type is kept here
 * only for that handler, which uses it when marking the flow's end.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import okhttp3.Response;
import io.reactivex.functions.Function;
import app.scheduler.Schedulers;

/**
 * Maps general request to response of executing the request for "de-registration"
 */
public final class BasDeregisterRequestMapper implements Function {
    public final BasClient controller;
    public final SessionAction.Builder actionBuilder;
    public final String flowType;

    public BasDeregisterRequestMapper(BasClient basClient, SessionAction.Builder builder, String str) {
        controller = basClient;
        actionBuilder = builder;
        flowType = str;
    }

    @Override
    public final Object apply(Object generalRequest) throws Exception {
        generalRequest = (GeneralRequest) generalRequest;
        this.controller.networkCallable.setName( "Bas Deregister" );
        // The result is a lazy Observable; no request is sent until something subscribes to it.
        return this.controller.networkCallable.applyUrl( ((GeneralRequest) generalRequest).getUrl() )
                .applyRequestMethod( "POST" )
                        .applyPayload( ((GeneralRequest) generalRequest).getBody() )
                                .applyHeaders( ((GeneralRequest) generalRequest).getHeaders() )
                .asObservable()
                        .subscribeOn( Schedulers.io() )
                                .ofType( Response.class )
                .map( new BasDeregisterResponseHandler( this, ((GeneralRequest) generalRequest) ) );

    }
}
