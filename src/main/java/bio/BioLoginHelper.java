package bio;

import android.app.Activity;

import bas.auth.AccessTokenRequestMapper;
import bas.auth.AccessTokenSuccessHandler;
import bas.auth.AuthCodeEmailMapper;
import bas.auth.AuthCodeFetchChain;
import bas.auth.AuthCodeSuccessHandler;
import bas.auth.AuthFinishChain;
import bas.auth.AuthInitChain;
import bas.auth.AuthInitRequestBuilder;
import bas.auth.AuthInitStartLogger;
import bas.auth.BasClient;
import bas.auth.BasDeregisterRequestMapper;
import bas.auth.BasDeregisterRequestSubscriber;
import bas.auth.BasRegisterSource;
import bas.auth.BioEmailAccessTokenMapper;
import bas.auth.BioRegistrationResetHandler;
import bas.auth.ConditionalEmailTransform;
import bas.auth.FidoInitMapper;
import bas.auth.RegActionRecorder;
import bas.auth.RegInitRequestBuilder;
import bas.auth.RegisterFinishChain;
import bas.auth.RegisterInitChain;
import bas.auth.RegisterInitDorroTroHandler;
import bas.auth.RegisterInitStartLogger;
import bas.auth.TokenResultMapper;
import bas.auth.TokenSaver;

import biotemplate.BioTemplateResult;

import flow.FlowData;

import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;

/**
 * Biometric sign-in for AsdkImpl over the BAS endpoints: the device's FIDO client (DorroTro) answers
 * the server's auth challenge with the user's biometric key, and the server answers with an access
 * token. A device with no registered key registers it first (reg init, the FIDO client's new key
 * answering the server's challenge, reg finish), and the user then counts as bio registered.
 * deleteTemplate removes the device's biometric registration.
 */
public final class BioLoginHelper {

    /** The flow key the bio sign-in's session actions are logged under (AsdkImpl starts it). */
    private static final String FLOW = "access_token";

    private final BasClient client;

    private BioLoginHelper(BasClient client) {
        this.client = client;
    }

    public static BioLoginHelper create(Activity activity) throws ASDKException {
        return new BioLoginHelper(new BasClient(activity));
    }

    /**
     * Readies the device's FIDO client for this activity (once per helper) and emits the client's
     * AUTH operation message.
     */
    public Observable<String> requestToken() {
        return Observable.fromCallable(() -> {
            if (client.dorroTro == null) {
                client.dorroTro = new DorroTro(client.activity);
                client.dorroTro.initClient();
            }
            return client.dorroTro.runOperation(com.dorrotro.android.client.appsdk.AppSDK2.Operation.AUTH);
        });
    }

    /**
     * Auth init (the server's challenge), the FIDO client's signed answer, auth finish, then the
     * access token response; with no key registered, the registration, whose finish answers with
     * the token. fromPush is false for a sign-in the user starts in the app.
     */
    public Observable<AccessTokenResponse> login(UserInfo userInfo, String sessionId, String uuid, String dat, boolean fromPush) {
        SessionAction.Builder builder = new SessionAction.Builder();
        userInfo.setSessionId(sessionId);
        if (!userInfo.isBioRegistered()) {
            return register(userInfo, sessionId, uuid, dat, false)
                    .flatMap(new AccessTokenRequestMapper(client, userInfo, uuid))
                    .doOnNext(new AccessTokenSuccessHandler(userInfo))
                    .flatMap(new BioEmailAccessTokenMapper(client, false, sessionId, userInfo))
                    .map(response -> (AccessTokenResponse) response);
        }
        return Observable.<GeneralRequest>create(new AuthInitRequestBuilder(client, userInfo, uuid, dat))
                .doOnNext(new AuthInitStartLogger(client, builder))
                .flatMap(new AuthInitChain(client, builder, FLOW))
                .map(body -> (String) body)
                .flatMap(new FidoInitMapper(client, builder, FLOW))
                .flatMap(new AuthFinishChain(client, userInfo, uuid, dat))
                .map(token -> (String) token)
                .flatMap(new AccessTokenRequestMapper(client, userInfo, uuid));
    }

    /** The registration on the auth-code finish (isAuthCode) or the plain one, then the code response. */
    public Observable<AuthCodeResponse> registerForCode(UserInfo userInfo, String sessionId, String uuid, String authorization, boolean isAuthCode) {
        userInfo.setSessionId(sessionId);
        return register(userInfo, sessionId, uuid, authorization, isAuthCode)
                .flatMap(new AuthCodeFetchChain(client, userInfo, isAuthCode))
                .doOnNext(new AuthCodeSuccessHandler(userInfo))
                .flatMap(new AuthCodeEmailMapper(client, false, sessionId, userInfo))
                .map(response -> (AuthCodeResponse) response);
    }

    /**
     * Registers the FIDO client's key: its REG message (the stored registration flag is cleared
     * first), reg init (the server's challenge), the client's answer with its new key, then reg
     * finish, whose answer goes back to the client. Emits the finish answer.
     */
    private Observable<String> register(UserInfo userInfo, String sessionId, String uuid, String authorization, boolean isAuthCode) {
        SessionAction.Builder builder = new SessionAction.Builder();
        return Observable.create(new BasRegisterSource(client))
                .doOnNext(new BioRegistrationResetHandler(client))
                .flatMap(reg -> Observable.create(new RegInitRequestBuilder(client, userInfo, sessionId, uuid, authorization)))
                .doOnNext(new RegisterInitStartLogger(client, builder))
                .flatMap(new RegisterInitChain(client, isAuthCode, builder))
                .map(new RegisterInitDorroTroHandler(client))
                .map(message -> (String) message)
                .doOnNext(new RegActionRecorder(client, isAuthCode))
                .flatMap(new RegisterFinishChain(client, userInfo, sessionId, uuid, isAuthCode, authorization))
                .map(body -> (String) body)
                .doOnNext(new TokenSaver(client));
    }

    /**
     * De-registers the device's biometric key at the server; on success the device no longer counts
     * as bio registered and, when sendEmail is set, the user gets the templateId e-mail.
     */
    public Observable<BioTemplateResult> deleteTemplate(String dat, UserInfo userInfo, String uuid, boolean sendEmail, TemplateId templateId) {
        SessionAction.Builder builder = new SessionAction.Builder();
        return Observable.<GeneralRequest>create(new BasDeregisterRequestSubscriber(client, userInfo, uuid, dat))
                .flatMap(new BasDeregisterRequestMapper(client, builder, FLOW))
                .doOnNext(body -> userInfo.setBioRegistered(false))
                .map(new TokenResultMapper(client))
                .map(flowData -> (FlowData) flowData)
                .compose(new ConditionalEmailTransform(client, sendEmail, templateId, dat, uuid, userInfo))
                .map(flowData -> new BioTemplateResult());
    }
}
