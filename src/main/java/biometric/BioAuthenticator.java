package biometric;

import android.app.Activity;

import auth.AuthCodeService;

import bas.auth.AuthFinishChain;
import bas.auth.AuthInitChain;
import bas.auth.AuthInitRequestBuilder;
import bas.auth.AuthInitStartLogger;
import bas.auth.BasClient;
import bas.auth.FidoInitMapper;

import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Biometric approval of a push sign-in request over the BAS endpoints (the push-bio screens): the server's auth
 * challenge, the device's FIDO client answering it with the user's biometric key, auth finish, and the auth code the
 * finish hands back. statusUpdates reports each step and fails when the biometric check on the device fails or is
 * cancelled.
 */
public final class BioAuthenticator {

    /** The flow key the push approval's session actions are logged under. */
    private static final String FLOW = "bio_push";

    private final BasClient client;
    private final PublishSubject<String> status = PublishSubject.create();

    private BioAuthenticator(BasClient client) {
        this.client = client;
    }

    public static BioAuthenticator getInstance(Activity activity) throws ASDKException {
        return new BioAuthenticator(new BasClient(activity));
    }

    /** "init", "biometric" and "finish" as the steps start; an error when the biometric step fails. */
    public Observable<String> statusUpdates() {
        return status;
    }

    public Observable<AuthCodeResponse> authenticate(UserInfo userInfo, String uuid, String dat, boolean fromPush) {
        SessionAction.Builder builder = new SessionAction.Builder();
        return Observable.<GeneralRequest>create(new AuthInitRequestBuilder(client, userInfo, uuid, dat))
                .doOnSubscribe(d -> {
                    if (client.dorroTro == null) {
                        client.dorroTro = new DorroTro(client.activity);
                        client.dorroTro.initClient();
                    }
                    status.onNext("init");
                })
                .doOnNext(new AuthInitStartLogger(client, builder))
                .flatMap(new AuthInitChain(client, builder, FLOW))
                .map(body -> (String) body)
                .doOnNext(body -> status.onNext("biometric"))
                .flatMap(body -> Observable.defer(() -> new FidoInitMapper(client, builder, FLOW).apply((String) body))
                        .doOnError(status::onError))
                .doOnNext(message -> status.onNext("finish"))
                .flatMap(new AuthFinishChain(client, userInfo, uuid, dat))
                .map(body -> AuthCodeService.parseAuthCodeResponse(userInfo.getUuid(), (String) body,
                        client.sessionActions, client.rasPrefs));
    }
}
