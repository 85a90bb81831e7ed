/*
 * Builds NavDirections for two navigation actions. Each companion factory wraps its parameters in
 * a private data class whose getActionId returns a fixed resource id and whose getArguments packs
 * the fields into a new Bundle. The keys written here must match the strings the destination's
 * argument reader looks up. Object fields are stored as Parcelable or Serializable depending on
 * their declared class. Nulls are written as null entries, so the keys stay present.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import java.io.Serializable

/**
 * The private constructor blocks instances; callers use the companion factories.
 */
class OnBoardingTabFragmentDirections private constructor() {
    /**
     * This is a data class, so two actions with the same field values compare equal.
     */
    private data class ActionOnBoardingTabFragmentToImeiOnboardingErrorFragment(
        val platformError: PlatformError?,
        val errorDisplay: ErrorDisplay?,
        val scanImei: String?,
        val scanType: Int,
        val selectedTagDetail: TagDeviceDetail?,
        val onboardType: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_onBoardingTabFragment_to_imeiOnboardingErrorFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch depends only on PlatformError's class, so it is the same for every
                // call. Parcelable wins when a type implements both.
                if (Parcelable::class.java.isAssignableFrom(PlatformError::class.java)) {
                    result.putParcelable("platformError", this.platformError as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PlatformError::class.java)) {
                    result.putSerializable("platformError", this.platformError as Serializable?)
                } else {
                    throw UnsupportedOperationException(PlatformError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    result.putParcelable("errorDisplay", this.errorDisplay as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    result.putSerializable("errorDisplay", this.errorDisplay as Serializable?)
                } else {
                    throw UnsupportedOperationException(ErrorDisplay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Keys mix styles: "scanImei" is camelCase, while "scan_type" and "onboard_type"
                // are snake_case. The reading side must use exactly these strings.
                result.putString("scanImei", this.scanImei)
                result.putInt("scan_type", this.scanType)
                result.putInt("onboard_type", this.onboardType)
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries one tag detail and two Boolean flags; getArguments writes all three under their
     * property names.
     */
    private data class ActionOnBoardingTabFragmentToTagActivationFragment(
        val selectedTagDetail: TagDeviceDetail?,
        val isInviteCodeOnBoarding: Boolean,
        val isFromInviteInquiry: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_onBoardingTabFragment_to_tagActivationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Booleans are stored as primitives, so these keys always hold true or false,
                // never null.
                result.putBoolean("isInviteCodeOnBoarding", this.isInviteCodeOnBoarding)
                result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
                return result
            }
    }

    companion object {
        @JvmStatic
        fun actionToImeiOnboardingError(
            platformError: PlatformError?,
            errorDisplay: ErrorDisplay?,
            scanImei: String?,
            scanType: Int,
            selectedTagDetail: TagDeviceDetail?,
            onboardType: Int = 0
        ): NavDirections = ActionOnBoardingTabFragmentToImeiOnboardingErrorFragment(
            platformError,
            errorDisplay,
            scanImei,
            scanType,
            selectedTagDetail,
            onboardType
        )

        /**
         * Both flags default to false, so actionToTagActivation(detail) writes
         * isInviteCodeOnBoarding = false and isFromInviteInquiry = false.
         */
        @JvmStatic
        fun actionToTagActivation(
            selectedTagDetail: TagDeviceDetail?,
            isInviteCodeOnBoarding: Boolean = false,
            isFromInviteInquiry: Boolean = false
        ): NavDirections = ActionOnBoardingTabFragmentToTagActivationFragment(
            selectedTagDetail,
            isInviteCodeOnBoarding,
            isFromInviteInquiry
        )
    }
}
