/*
 * Handles a failure of the biometric auth-code request. It logs the message, records a failed
 * outcome event labelled by biometry type, then sends the error to one view-model output. Server
 * action errors go to actionNavigation. Other errors are checked in order for deregistration, user
 * lockout, a missing lock and cancellation, and the first match wins.
 */
package auth.login;

import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import asdkcore.ASDKExceptionFactory;
import resources.AuthStrings;
import io.reactivex.functions.Consumer;

public final class AuthCodeErrorHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AuthCodeErrorHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable e = (Throwable) obj;
        AsdkLog.v(ErrorMessageBuilder.buildMessage(e, new StringBuilder("basAuthCode: error: ")));
        TmoAnalytics.userLoginOutcome(LoginViewModel.isNotFaceId() ? "Fingerprint_Authentication" : "Face Id_Authentication", "Auth Code",
                false, DateUtils.getCurrentTime()).setLoginFailReason(ASDKExceptionFactory.getInstance().getErrorMessage(e)).build();
        // The exception's message is used as the action string.
        if (e instanceof ServiceException.ServerActionsException) {
            AsdkLog.v("basAuthCode: error with actions, launching... WEB_ACTION");
            this.viewModel.actionNavigation.setValue(e.getMessage());
        } else {
            boolean isDorroTro = e instanceof CustomException.DorroTroException;
            // Deregistration applies to DorroTro errors whose message holds a deregister action or
            // contains NO_MATCH.
            if (isDorroTro && (this.viewModel.authRepository.isPermanentAuthError(e.getMessage()) || e.getMessage() != null && e.getMessage().contains("NO_MATCH"))) {
                AsdkLog.v("basAuthCode: error from NOK NOK, error contains deregister action");
                // loading ends up holding only the deregister check. So a DorroTro error whose
                // message contains NO_MATCH but no deregister action sets loading and statusFlag
                // to false, while a permanent auth error sets both to true.
                this.viewModel.loading = this.viewModel.authRepository.isPermanentAuthError(e.getMessage());
                this.viewModel.statusFlag.setValue(this.viewModel.loading);
            } else if (e.getMessage() != null && e.getMessage().contains("USER_LOCKOUT")) {
                // The Face ID text is chosen only when the biometry type string equals
                // FaceId.toString(), and any other type gets the fingerprint lockout text.
                this.viewModel.errorMessage.setValue(this.viewModel.context.getString(
                        BasUtils.getBiometryTypes().equals(BasUtils.BiometryType.FaceId.toString()) ? AuthStrings.FACE_ID_LOCKOUT : AuthStrings.FINGERPRINT_LOCKOUT));
            } else if (e.getMessage() != null && e.getMessage().contains("no lock")) {
                this.viewModel.errorMessage.setValue(this.viewModel.context.getString(AuthStrings.NO_LOCK_MESSAGE));
            } else if (isDorroTro && e.getMessage() != null && e.getMessage().contains("CANCELED")) {
                this.viewModel.silentError.setValue(e);
            } else {
                this.viewModel.silentError.setValue(e);
            }
        }
    }
}
