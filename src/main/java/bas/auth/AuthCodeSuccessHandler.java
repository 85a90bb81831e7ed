/*
 * Sets the user's bio-registered flag when an auth-code response arrives. The value is cast to
 * AuthCodeResponse, but nothing in it is read.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.functions.Consumer;

public final class AuthCodeSuccessHandler implements Consumer {

    public final UserInfo userInfo;

    public AuthCodeSuccessHandler(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void accept(Object o) throws Exception {
        AuthCodeResponse authCodeResponse = (AuthCodeResponse) o;
        userInfo.setBioRegistered(true);
    }
}
