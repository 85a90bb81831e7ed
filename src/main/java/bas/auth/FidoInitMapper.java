/*
 * Extracts the FIDO message from the client response, runs it through the client's DorroTro
 * instance in WITH_RESPONSE mode, logs the answer and emits it as a one-item Observable. On
 * success the answer passes through TouchIdAuthRecorder. A failure from processCommand or later in
 * the stream is recorded by FidoInitErrorHandler.
 */
package bas.auth;

import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Creates FIDO message for initialization sent by client
 * and processes it with the DorroTro client
 */
public final class FidoInitMapper implements Function<String, Observable<String>> {
    public final BasClient controller;
    public final String flowName;
    public final SessionAction.Builder actionBuilder;

    public FidoInitMapper( final BasClient basClient, final SessionAction.Builder builder, final String str ) {
        controller = basClient;
        flowName = str;
        actionBuilder = builder;
    }

    @Override
    public final Observable<String> apply( String clientResponse ) throws Exception {
        final BasClient basClient = controller;
        basClient.getClass();
        AsdkLog.d( clientResponse );
        // This call is outside the try block, so its exceptions are thrown out of apply and never
        // reach FidoInitErrorHandler.
        String fidoMessage = BasClient.extractFidoMessage( clientResponse );
        AsdkLog.d( "createFidoMessageForInit/result: " + fidoMessage );
        // There is no null check here; if dorroTro is still null, processCommand raises
        // NullPointerException, which the catch below turns into an error Observable.
        DorroTro dorroTro = basClient.dorroTro;
        DorroTro.CommandMode commandMode = DorroTro.CommandMode.WITH_RESPONSE;
        // processCommand runs synchronously inside apply, so its failure is handed to
        // FidoInitErrorHandler here.
        try {
            clientResponse = dorroTro.processCommand( commandMode, fidoMessage );
        } catch ( Exception e ) {
            // Returning an error Observable instead of throwing keeps the failure in the stream,
            // and the handler records it only when this Observable is subscribed.
            return Observable.<String>error( e ).doOnError( new FidoInitErrorHandler( this ) );
        }
        BasClient.logDorroTroResponse( "client DorroTro response", clientResponse );
        return Observable.just( clientResponse )
                .doOnNext( new TouchIdAuthRecorder( this ) )
                .doOnError( new FidoInitErrorHandler( this ) );
    }
}
