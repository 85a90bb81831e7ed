/*
 * Handles a failed biometric access-token login. It logs the error and records a failed
 * authentication outcome under a Fingerprint or Face Id label. It then routes the throwable by the
 * first matching case: server actions go to actionNavigation, deregister-type DorroTroException
 * errors go to statusFlag, lockout and lock messages go to errorMessage, and the rest go to
 * silentError.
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

public final class BioAccessTokenErrorHandler implements Consumer<Throwable> {
    public final LoginViewModel viewModel;
    public final boolean sendPushStatus;

    public BioAccessTokenErrorHandler(LoginViewModel vm) {
        viewModel = vm;
        sendPushStatus = false;
    }

    @Override
    public void accept(Throwable throwable) {
        // The prefixed builder goes to ErrorMessageBuilder.buildMessage to form the logged line.
        AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("basAuthAccessToken: error: ")));

        if (sendPushStatus) {
            AsdkLog.v("basAuthAccessToken: send push status");
        }

        TmoAnalytics.userLoginOutcome(
            LoginViewModel.isNotFaceId() ? "Fingerprint_Authentication" : "Face Id_Authentication",
            "Access Token",
            false,
            DateUtils.getAdjustedTimeMillis())
            .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(throwable))
            .build();

        if (throwable instanceof ServiceException.ServerActionsException) {
            AsdkLog.v("basAuthAccessToken: error with actions, launching... WEB_ACTION");
            // The exception's message is used as the navigation action itself.
            viewModel.actionNavigation.postValue(throwable.getMessage());
        } else if (throwable instanceof CustomException.DorroTroException
            && (viewModel.authRepository.isPermanentAuthError(throwable.getMessage()) || (throwable.getMessage() != null && throwable.getMessage().contains("NO_MATCH")))) {
            AsdkLog.v("basAuthAccessToken: error from NOK NOK, error contains deregister action");
            // loading takes the deregister check result, so a NO_MATCH message without a
            // deregister action passes false to statusFlag.
            viewModel.loading = viewModel.authRepository.isPermanentAuthError(throwable.getMessage());
            viewModel.statusFlag.postValue(viewModel.loading);
        } else if (throwable.getMessage() == null) {
            viewModel.silentError.postValue(throwable);
        } else if (throwable.getMessage().contains("USER_LOCKOUT")) {
            // A FaceId biometry type gives FACE_ID_LOCKOUT; otherwise FINGERPRINT_LOCKOUT is
            // shown.
            viewModel.errorMessage.postValue(viewModel.context.getString(BasUtils.getBiometryTypes().equals(BasUtils.BiometryType.FaceId.toString()) ? AuthStrings.FACE_ID_LOCKOUT : AuthStrings.FINGERPRINT_LOCKOUT));
        } else if (throwable.getMessage().contains("no lock")) {
            viewModel.errorMessage.postValue(viewModel.context.getString(AuthStrings.NO_LOCK_MESSAGE));
        } else if (throwable.getMessage().contains("locked")) {
            viewModel.errorMessage.postValue(throwable.getMessage());
        } else if (throwable instanceof CustomException.DorroTroException &&
            throwable.getMessage().contains("CANCELED")) {
            // CANCELED stays silent only for DorroTroException. A CANCELED message from any other
            // type falls through to silentError.
            viewModel.silentError.postValue(throwable);
        } else {
            viewModel.silentError.postValue(throwable);
        }
    }
}
