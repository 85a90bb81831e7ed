/*
 * Turns an auth-code response into a stream that sends a bio email and then yields a value built
 * from the original response, so it fits a flatMap over responses. The change template is used
 * when isChange is set, otherwise the creation template, and the email carries the auth code's
 * uuid.
 */
package bas.auth;

import com.valsaro.bassdk.email.EmailAgentImpl;
import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.functions.Function;

public final class AuthCodeEmailMapper implements Function {

    public final BasClient client;
    public final boolean isChange;
    public final String sessionId;
    public final UserInfo userInfo;

    public AuthCodeEmailMapper(BasClient client, boolean isChange, String sessionId, UserInfo userInfo) {
        this.client = client;
        this.isChange = isChange;
        this.sessionId = sessionId;
        this.userInfo = userInfo;
    }

    @Override
    public Object apply(Object o) throws Exception {
        AuthCodeResponse authCodeResponse = (AuthCodeResponse) o;
        return EmailAgentImpl
                .getInstance()
                .sendEmail(
                        isChange ? TemplateId.getBioTemplateChange() : TemplateId.getBioTemplateCreation(),
                        sessionId,
                        authCodeResponse.getAuthCode().getUuid(),
                        userInfo,
                        client.context)
                .onErrorReturn(new ThrowableToFalseMapper())
                .map(new AuthCodeResponseMapper(authCodeResponse));
    }
}
