/*
 * Sends the bio email for an access-token response and passes the same response on, wrapped in a
 * one-item Observable for use in a flatMap. The email observable is subscribed here with its own
 * consumers, so its outcome does not change what is returned.
 */
package bas.auth;

import com.valsaro.bassdk.email.EmailAgentImpl;
import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class BioEmailAccessTokenMapper implements Function {

    public final BasClient client;
    public final boolean isChange;
    public final String sessionId;
    public final UserInfo userInfo;

    public BioEmailAccessTokenMapper(BasClient client, boolean isChange, String sessionId, UserInfo userInfo) {
        this.client = client;
        this.isChange = isChange;
        this.sessionId = sessionId;
        this.userInfo = userInfo;
    }

    @Override
    public Object apply(Object o) throws Exception {
        AccessTokenResponse accessTokenResponse = (AccessTokenResponse) o;
        // The change template is used when isChange is set, otherwise the creation template. The
        // uuid comes from the access token in the response.
        EmailAgentImpl.getInstance()
                .sendEmail(isChange ? TemplateId.getBioTemplateChange() : TemplateId.getBioTemplateCreation(),
                        sessionId,
                        accessTokenResponse.getAccessToken().getUuid(), userInfo, client.context)
                .onErrorReturn(new ThrowableToFalseFunction())
                .subscribe(new BooleanResultConsumer(), new ErrorLogger());
        return Observable.just(accessTokenResponse);
    }
}
