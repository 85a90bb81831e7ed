/*
 * Sends a prepared GeneralRequest as a POST through NetworkCallable and maps the raw response with
 * PushStatusParser. The mapper passes itself to the parser, so the parser uses the same action
 * builder and the service's clock and context.
 */
package bio.push;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.networkhandler.operations.NetworkCallable;
import com.valsaro.pushhandlersdk.model.PushStatusResponse;

import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PushStatusRequestMapper implements Function<GeneralRequest, Observable<PushStatusResponse>> {

  public final PinPushValidator service;
  public final SessionAction.Builder actionBuilder;

  public PushStatusRequestMapper(PinPushValidator service, SessionAction.Builder actionBuilder) {
    this.service = service;
    this.actionBuilder = actionBuilder;
  }

  @Override public Observable<PushStatusResponse> apply(GeneralRequest request) throws Exception {
    NetworkCallable callable = new NetworkCallable<>();
    callable.setName("Update Push Status");
    // Each emitted value is cast to an OkHttp Response; a value of any other type makes the stream
    // fail with ClassCastException.
    return callable
            .applyUrl(request.getUrl())
            .applyRequestMethod("POST")
            .applyHeaders(request.getHeaders())
            .applyPayload(request.getBody())
            .asObservable()
            .cast(Response.class)
            .map(new PushStatusParser(this, request));
  }
}
