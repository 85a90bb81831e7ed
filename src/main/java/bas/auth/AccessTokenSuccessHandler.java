/*
 * Marks the user as bio-registered when an access-token response arrives. The response is cast,
 * but none of its contents are read, so any success value sets the flag.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.functions.Consumer;

public final class AccessTokenSuccessHandler implements Consumer {

    public final UserInfo userInfo;

    public AccessTokenSuccessHandler(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void accept(Object o) throws Exception {
        AccessTokenResponse accessTokenResponse = (AccessTokenResponse) o;
        userInfo.setBioRegistered(true);
    }
}
