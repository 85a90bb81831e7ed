package com.valsaro.syncuptag.model.error

import android.view.View
import com.valsaro.syncuptag.R
import java.io.Serializable

/**
 * What the error screen shows: title, description, icon and up to three buttons, each button
 * carrying the action the screen's view model reports when it is tapped. Serializable, so it
 * travels as a navigation argument.
 */
class ErrorDisplay(
    val title: Int,
    val description: Int,
    val icon: Int,
    val topAction: ButtonAction?,
    val middleAction: ButtonAction? = null,
    val bottomAction: ButtonAction? = null,
    val suggestionNote: Int? = null
) : Serializable {

    // A hidden button still gets a string id: the error screen's binding sets every button's text.
    val middleButtonText: Int
        get() = middleAction?.text ?: R.string.try_again

    val middleButtonVisibility: Int
        get() = if (middleAction != null) View.VISIBLE else View.GONE

    val bottomButtonText: Int
        get() = bottomAction?.text ?: R.string.try_again

    val bottomButtonVisibility: Int
        get() = if (bottomAction != null) View.VISIBLE else View.GONE

    /** A button of the error screen: its label and what tapping it asks for. */
    enum class ButtonAction(val text: Int) {
        TryAgain(R.string.try_again),
        Retry(R.string.retry),
        Cancel(R.string.cancel_button),
        ContactCare(R.string.contact_support),
        CallSupport(R.string.title_customer_support),
        ReportIssue(R.string.error_text),
        TakeToTracker(R.string.shared_tracker_popup_error_gotIt),
        AddManually(R.string.manual),
        AddDifferentTracker(R.string.onboard_add_different),
        LaunchPets(R.string.key_type_pet)
    }

    companion object {

        @JvmField
        val SomethingWrong = ErrorDisplay(
            R.string.something_went_wrong, R.string.something_went_wrong_msg, R.drawable.ic_error_icon,
            ButtonAction.TryAgain, ButtonAction.Cancel
        )

        /** For screens outside onboarding: retry, or reach customer care. */
        @JvmField
        val SomethingWrongUniversal = ErrorDisplay(
            R.string.something_went_wrong, R.string.default_message_for_error_screen, R.drawable.ic_error_icon,
            ButtonAction.Retry, null, ButtonAction.ContactCare
        )

        @JvmField
        val ResendInviteCodeError = ErrorDisplay(
            R.string.shareInviteCode_Resend_fail, R.string.shareInviteCode_Resend_Bin_error, R.drawable.ic_error_icon,
            ButtonAction.TryAgain, ButtonAction.Cancel
        )

        /** The device number was refused: add it by hand instead (after a scan) or try again. */
        @JvmField
        val DeviceNotAccepted = ErrorDisplay(
            R.string.onboard_error_dialog_header, R.string.imei_error_message, R.drawable.ic_modal_art_tracker_error,
            ButtonAction.TryAgain, ButtonAction.AddDifferentTracker, ButtonAction.ContactCare
        )

        @JvmField
        val DeviceNotAcceptedAfterScan = ErrorDisplay(
            R.string.onboard_error_dialog_header, R.string.imei_error_message, R.drawable.ic_modal_art_tracker_error,
            ButtonAction.AddManually, ButtonAction.AddDifferentTracker, ButtonAction.ContactCare
        )

        /** The device can't be set up from the app at all: only customer care can help. */
        @JvmField
        val DeviceNotRegisteredFatal = ErrorDisplay(
            R.string.onboard_error_dialog_header, R.string.onboard_error_dialog_message, R.drawable.ic_modal_art_tracker_error,
            ButtonAction.CallSupport, null, ButtonAction.Cancel
        )

        @JvmField
        val DeviceAlreadyActive = ErrorDisplay(
            R.string.onboard_error_dialog_header, R.string.onBoard_error_message, R.drawable.ic_modal_art_tracker_error,
            ButtonAction.TakeToTracker, ButtonAction.AddDifferentTracker
        )

        @JvmField
        val InviteCodeError = ErrorDisplay(
            R.string.error_message, R.string.please_re_enter_code, R.drawable.ic_error_icon,
            ButtonAction.TryAgain, ButtonAction.Cancel
        )

        /**
         * The display for the error the platform reported, or null when its type has none (the
         * caller then shows SomethingWrong). defaultErrorCode tells the onboarding path the error
         * came from: 1 = scanned code, 2 = typed-in number, 0 = elsewhere.
         */
        @JvmStatic
        @JvmOverloads
        fun fromPlatformError(platformError: PlatformError, defaultErrorCode: Int = 0): ErrorDisplay? {
            return when (platformError.type) {
                PlatformError.Type.DeviceNotRegistered,
                PlatformError.Type.DeviceUnavailable,
                PlatformError.Type.WrongProduct,
                PlatformError.Type.InvalidProduct ->
                    if (defaultErrorCode == 1) DeviceNotAcceptedAfterScan else DeviceNotAccepted
                PlatformError.Type.DeviceNotRegisteredFatal,
                PlatformError.Type.InvalidRatePlan,
                PlatformError.Type.DeviceCannotBeUpdated -> DeviceNotRegisteredFatal
                PlatformError.Type.DeviceAlreadyActive -> DeviceAlreadyActive
                PlatformError.Type.InviteCodeInvalid,
                PlatformError.Type.InviteCodeExpired,
                PlatformError.Type.InviteCodeInUse -> InviteCodeError
                else -> null
            }
        }
    }
}
