/*
 * Handles a failed auth-code registration by clearing loading, reading the stored auth code and
 * wrapping it in an AuthCodeResponse before classifying the throwable. The first matching case
 * wins: a CANCELED message, a DorroTroException, a USER_LOCKOUT message, an SDKIOException, then
 * everything else. Each case sends one value to silentAuthCodeResponse, statusFlag, errorMessage
 * or silentError. Every path past the auth-code read finishes with a failed analytics event
 * labelled by biometry type.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCode;
import com.valsaro.commonssdk.models.AuthCodeResponse;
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

public final class AuthCodeRegistrationErrorHandler implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public AuthCodeRegistrationErrorHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(Throwable throwable) {
        // Cleared first so the early return after a failed read also ends the progress state.
        viewModel.setLoading(false);
        AuthCode authCode;
        // If the stored auth code cannot be read, that exception replaces the original throwable
        // in both silentError and analytics.
        try {
            // Read up front because every AuthCodeResponse built below includes this code.
            authCode = viewModel.authRepository.getAuthCode(viewModel.context);
        } catch (Exception e) {
            viewModel.silentError.postValue(e);
            TmoAnalytics.userLoginOutcome(
                LoginViewModel.isNotFaceId() ? "Fingerprint_Registration" : "Face Id_Registration",
                "Auth Code",
                false,
                DateUtils.getAdjustedTimeMillis())
                .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(e))
                .build();
            return;
        }
        // Starts with an empty action list; the CANCELED branch is the only one that replaces it.
        AuthCodeResponse authCodeResponse = new AuthCodeResponse(authCode, new ArrayList<>(), null);
        // CANCELED is checked before the exception type, so a cancelled DorroTroException never
        // reaches the code "103" branch.
        if (throwable.getMessage() != null && throwable.getMessage().contains("CANCELED")) {
            // Uses the actions recorded under "auth_code", so a cancelled flow reports the logged
            // actions.
            authCodeResponse = new AuthCodeResponse(authCode, ActionLogger.getActions("auth_code"), null);
            viewModel.silentAuthCodeResponse.postValue(authCodeResponse);
        } else if (throwable instanceof CustomException.DorroTroException) {
            CustomException.DorroTroException dorroTroException = (CustomException.DorroTroException) throwable;
            // For code "103", NO_MATCH sends false to statusFlag and USER_LOCKOUT shows the
            // localized lockout string. Any other message stays on the response.
            if (dorroTroException.getCode().equals("103")) {
                if (throwable.getMessage() != null && throwable.getMessage().contains("NO_MATCH")) {
                    AsdkLog.e("Got NO_MATCH, deregister:");
                    viewModel.statusFlag.postValue(false);
                } else if (throwable.getMessage() != null && throwable.getMessage().contains("USER_LOCKOUT")) {
                    // The message is stored on the response, which this branch does not post.
                    authCodeResponse.setErrorMessage(throwable.getMessage());
                    // The lockout string depends on biometry type: a FaceId type gives
                    // FACE_ID_LOCKOUT, anything else FINGERPRINT_LOCKOUT.
                    viewModel.errorMessage.postValue(viewModel.context.getString(BasUtils.getBiometryTypes().equals(BasUtils.BiometryType.FaceId.toString()) ? AuthStrings.FACE_ID_LOCKOUT : AuthStrings.FINGERPRINT_LOCKOUT));
                } else {
                    authCodeResponse.setErrorMessage(throwable.getMessage());
                    viewModel.silentAuthCodeResponse.postValue(authCodeResponse);
                }
            } else {
                authCodeResponse.setErrorMessage(throwable.getMessage());
                viewModel.silentAuthCodeResponse.postValue(authCodeResponse);
            }
        } else if (throwable.getMessage() != null && throwable.getMessage().contains("USER_LOCKOUT")) {
            authCodeResponse.setErrorMessage(throwable.getMessage());
            viewModel.errorMessage.postValue(viewModel.context.getString(BasUtils.getBiometryTypes().equals(BasUtils.BiometryType.FaceId.toString()) ? AuthStrings.FACE_ID_LOCKOUT : AuthStrings.FINGERPRINT_LOCKOUT));
        } else if (throwable instanceof SDKIOException) {
            // An SDKIOException reaches silentError unchanged, with no AuthCodeResponse.
            viewModel.silentError.postValue(throwable);
        } else {
            authCodeResponse.setErrorMessage(throwable.getMessage());
            viewModel.silentAuthCodeResponse.postValue(authCodeResponse);
        }

        final String auth = LoginViewModel.isNotFaceId() ? "Fingerprint_Registration" : "Face Id_Registration";

        // Unlike the catch block, the fail reason here is the raw message, which can be null.
        TmoAnalytics.userLoginOutcome(
            auth,
            "Auth Code",
            false,
            DateUtils.getAdjustedTimeMillis())
            .setLoginFailReason(throwable.getMessage())
            .build();
    }
}
