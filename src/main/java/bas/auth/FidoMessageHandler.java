/*
 * For each FIDO message, builds the auth finish request through AuthFinishRequest and runs it. The
 * request is logged and timed into a new action builder, sent by BasAuthFinishRequestMapper
 * through switchMap, and its body is handed to BasAuthSuccessHandler. Errors go to
 * AuthFailureLogger and BasAuthErrorHandler. isFromPush picks the "bio_push" flow over
 * "auth_code".
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Runs the auth finish request for a FIDO message and records its outcome
 */
public final class FidoMessageHandler implements Function<String, Observable<String>> {
    public final BasClient client;
    public final UserInfo userInfo;
    public final String uuid;
    public final String authorization;
    public final boolean isFromPush;

    public FidoMessageHandler(BasClient client, UserInfo userInfo, String uuid, String authorization, boolean isFromPush) {
        this.client = client;
        this.userInfo = userInfo;
        this.uuid = uuid;
        this.authorization = authorization;
        this.isFromPush = isFromPush;
    }

    @Override
    public final Observable<String> apply(String fidoMessage) throws Exception {
        AsdkLog.v( "fidoMessage ok: " + fidoMessage );
        BasClient basClient = this.client;
        UserInfo userInfo = this.userInfo;
        String uuid = this.uuid;
        String authorization = this.authorization;
        boolean isFromPush = this.isFromPush;
        // One builder per message is shared by the request logger, the network mapper and the
        // failure logger, so the route, start time, status and error end up in the same action.
        SessionAction.Builder builder = new SessionAction.Builder();
        BasClient.installRxErrorHandler();
        // The mapper and failure logger get authCode set to true, so their flow is "auth_code", or
        // "bio_push" when isFromPush is set.
        return Observable.create( new AuthFinishRequest( basClient, userInfo, uuid, fidoMessage, authorization, true, isFromPush ) )
                .doOnNext( new BasAuthFinishRequestLogger( basClient, builder ) )
                .switchMap( new BasAuthFinishRequestMapper( basClient, builder, true, isFromPush ) )
                .doOnError( new AuthFailureLogger( basClient, builder, true, isFromPush ) )
                .doOnNext( new BasAuthSuccessHandler( this ) )
                .doOnError( new BasAuthErrorHandler( this ) );
    }
}
