/*
 * Handles a failed access-token registration. It clears loading, reads the stored access token
 * from the repository and wraps it in an AccessTokenResponse. It then routes the throwable by the
 * first matching case: a CANCELED message, a DorroTroException, a USER_LOCKOUT message, an
 * SDKIOException, or anything else. Each case posts to exactly one of silentAccessTokenResponse,
 * statusFlag, errorMessage or silentError. Every path that gets past the token read ends with one
 * failure analytics event under a Fingerprint or Face Id registration label.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import java.util.ArrayList;

import asdkcore.ASDKExceptionFactory;
import resources.AuthStrings;
import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class AccessTokenRegistrationErrorHandler implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public AccessTokenRegistrationErrorHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(Throwable throwable) {
        // Loading is cleared before anything can fail, so the early return below still leaves
        // progress hidden.
        viewModel.setLoading(false);
        AccessToken accessToken;
        // If the stored token cannot be read, that exception replaces the original throwable in
        // both silentError and analytics.
        try {
            // The token is read before classification because every response built below carries
            // it.
            accessToken = viewModel.authRepository.getAccessToken(viewModel.context);
        } catch (Exception e) {
            viewModel.silentError.postValue(e);
            TmoAnalytics.userLoginOutcome(
                LoginViewModel.isNotFaceId() ? "Fingerprint_Registration" : "Face Id_Registration",
                "Access Token",
                false,
                DateUtils.getAdjustedTimeMillis())
                .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(e))
                .build();
            return;
        }
        // Default response with an empty action list; most branches below only add the error
        // message to it.
        AccessTokenResponse accessTokenResponse = new AccessTokenResponse(accessToken, null, new ArrayList<>(), null);
        // CANCELED is checked before the exception type, so a cancelled DorroTroException never
        // reaches the code "103" branch.
        if (throwable.getMessage() != null && throwable.getMessage().contains("CANCELED")) {
            // A cancel rebuilds the response with the actions logged under "access_token",
            // replacing the empty list.
            accessTokenResponse = new AccessTokenResponse(accessToken, null, ActionLogger.getActions("access_token"), null);
            viewModel.silentAccessTokenResponse.postValue(accessTokenResponse);
        } else if (throwable instanceof CustomException.DorroTroException) {
            CustomException.DorroTroException dorroTroException = (CustomException.DorroTroException) throwable;
            // For code "103", NO_MATCH sends false to statusFlag and USER_LOCKOUT shows the
            // localized lockout string. Any other message stays on the response.
            if (dorroTroException.getCode().equals("103")) {
                if (throwable.getMessage() != null && throwable.getMessage().contains("NO_MATCH")) {
                    AsdkLog.e("Got NO_MATCH, deregister:");
                    viewModel.statusFlag.postValue(false);
                } else if (throwable.getMessage() != null && throwable.getMessage().contains("USER_LOCKOUT")) {
                    // The response gets the raw message here but is not posted; only the localized
                    // lockout string reaches errorMessage.
                    accessTokenResponse.setErrorMessage(throwable.getMessage());
                    // A FaceId biometry type picks FACE_ID_LOCKOUT; any other type string picks
                    // FINGERPRINT_LOCKOUT.
                    viewModel.errorMessage.postValue(viewModel.context.getString(BasUtils.getBiometryTypes().equals(BasUtils.BiometryType.FaceId.toString()) ? AuthStrings.FACE_ID_LOCKOUT : AuthStrings.FINGERPRINT_LOCKOUT));
                } else {
                    accessTokenResponse.setErrorMessage(throwable.getMessage());
                    viewModel.silentAccessTokenResponse.postValue(accessTokenResponse);
                }
            } else {
                accessTokenResponse.setErrorMessage(throwable.getMessage());
                viewModel.silentAccessTokenResponse.postValue(accessTokenResponse);
            }
        } else if (throwable.getMessage() != null && throwable.getMessage().contains("USER_LOCKOUT")) {
            accessTokenResponse.setErrorMessage(throwable.getMessage());
            viewModel.errorMessage.postValue(viewModel.context.getString(BasUtils.getBiometryTypes().equals(BasUtils.BiometryType.FaceId.toString()) ? AuthStrings.FACE_ID_LOCKOUT : AuthStrings.FINGERPRINT_LOCKOUT));
        } else if (throwable instanceof SDKIOException) {
            // I/O failures post the throwable itself; no response is sent for them.
            viewModel.silentError.postValue(throwable);
        } else {
            accessTokenResponse.setErrorMessage(throwable.getMessage());
            viewModel.silentAccessTokenResponse.postValue(accessTokenResponse);
        }

        // isNotFaceId picks the label: false gives "Face Id_Registration", true gives
        // "Fingerprint_Registration".
        final String auth = LoginViewModel.isNotFaceId() ? "Fingerprint_Registration" : "Face Id_Registration";

        // The fail reason comes from the exception factory, not the raw message.
        TmoAnalytics.userLoginOutcome(
            auth,
            "Access Token",
            false,
            DateUtils.getAdjustedTimeMillis())
            .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(throwable))
            .build();
    }
}
