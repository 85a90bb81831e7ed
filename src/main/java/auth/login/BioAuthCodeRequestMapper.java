/*
 * Maps each biometric AuthResult to the repository's auth-code request, pairing the result's data
 * with the UUID read from the repository.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import io.reactivex.ObservableSource;
import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class BioAuthCodeRequestMapper implements Function<AuthResult, ObservableSource<AuthCodeResponse>> {
    public final LoginViewModel viewModel;

    public BioAuthCodeRequestMapper(LoginViewModel vm) {
        viewModel = vm;
    }

    /**
     * There is no isSuccessful check here: loginAuthCodeBio always receives getData(), whatever the
     * result.
     */
    @Override
    public ObservableSource<AuthCodeResponse> apply(AuthResult authResult) throws Exception {
        // The UUID is read on every apply rather than stored, so each emission uses the
        // repository's current value.
        String cInfo = viewModel.authRepository.getUuid();
        return viewModel.authRepository.loginAuthCodeBio(cInfo, authResult.getData());
    }
}
