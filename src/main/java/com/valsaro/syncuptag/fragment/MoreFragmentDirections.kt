/*
 * Builds NavDirections for the navigation actions that leave the more screen. The companion
 * factory functions are the only way to obtain them, because the direction types that carry
 * arguments are private. Actions without arguments use ActionOnlyNavDirections with just an action
 * id. Each private type pairs its action id with a Bundle whose keys must match the argument names
 * the destination reads. Being data classes, two directions built with equal arguments compare
 * equal.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.valsaro.syncuptag.R
import java.io.Serializable

class MoreFragmentDirections {
    private data class ActionMoreFragmentToAccountErrorFragment(
        val errorMessage: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_more_fragment_to_accountErrorFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key is error_message in snake case, unlike the camel-case keys of the other
                // actions, so the destination must read that exact spelling.
                result.putString("error_message", this.errorMessage)
                return result
            }
    }

    private data class ActionMoreFragmentToHelpCenterFragmentWebView(
        val url: String,
        val title: String,
        val isBackRequired: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_more_fragment_to_helpCenterFragmentWebView
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putBoolean("isBackRequired", this.isBackRequired)
                return result
            }
    }

    /**
     * actionToTourFragment passes all three flags explicitly, so these false defaults apply only
     * when the class is constructed directly.
     */
    private data class ActionMoreFragmentToTourFragment(
        val isInviteCodeOnBoarding: Boolean = false, val isFromInviteInquiry: Boolean = false,
        val isFromMoreFragment: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_more_fragment_to_tour_fragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isInviteCodeOnBoarding", this.isInviteCodeOnBoarding)
                result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
                result.putBoolean("isFromMoreFragment", this.isFromMoreFragment)
                return result
            }
    }

    private data class ActionMoreFragmentToGuestSharing(
        val inviteList: Invites?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_more_fragment_to_guest_sharing
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Picks the Bundle write from the runtime type of Invites: Parcelable is tried
                // first, then Serializable. A null inviteList is stored as a null entry under
                // invite_list. If Invites implements neither interface, the exception is raised
                // when getArguments runs, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(Invites::class.java)) {
                    result.putParcelable("invite_list", this.inviteList as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Invites::class.java)) {
                    result.putSerializable("invite_list", this.inviteList as Serializable?)
                } else {
                    throw UnsupportedOperationException(Invites::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        /**
         * These actions carry no arguments: ActionOnlyNavDirections holds only the id, and its
         * argument bundle is empty.
         */
        fun actionToLight(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_lightSensorInfoFragment)

        fun actionToExtendedBatteryLifeInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_extendedBatteryLifeInfoCardFragment)

        fun actionToAccountSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_account_settings)

        fun actionToShareTagInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_shareTagInfoPad)

        fun actionToTrackingModeInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_trackingModeInfoFragment)

        fun actionToLocationHistoryInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_locationHistoryInfoFragment)

        fun actionToAppSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_notificationSettingsFragment)

        fun actionToNotification(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_notificationFragment)

        fun actionToShakeToReportSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_shakeToReportSettingsFragment)

        fun actionToMotionAlertInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_motionAlertInfoFragment)

        fun actionToSosInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_sos_info)

        fun actionToLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_loginActivity)

        fun actionToBiloginSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_biologin_settings)

        fun actionToAboutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_aboutFragment)


        /**
         * The three values land under the keys url, title and isBackRequired, which the web view
         * destination must read with those names.
         */
        fun actionToHelpCenterWebView(
            url: String,
            title: String,
            isBackRequired: Boolean
        ): NavDirections =
            ActionMoreFragmentToHelpCenterFragmentWebView(url, title, isBackRequired)

        /**
         * Each flag is written as a boolean under its own camel-case name, for example (true,
         * false, true) stores isInviteCodeOnBoarding=true, isFromInviteInquiry=false,
         * isFromMoreFragment=true.
         */
        fun actionToTourFragment(
            isInviteCodeOnBoarding: Boolean, isFromInviteInquiry: Boolean,
            isFromMoreFragment: Boolean
        ): NavDirections =
            ActionMoreFragmentToTourFragment(
                isInviteCodeOnBoarding,
                isFromInviteInquiry,
                isFromMoreFragment
            )


        fun actionToAccountError(errorMessage: String): NavDirections =
            ActionMoreFragmentToAccountErrorFragment(errorMessage)

        fun actionToCustomerSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_customer_support)


        /**
         * Accepts null; see getArguments of ActionMoreFragmentToGuestSharing for how the value is
         * stored.
         */
        fun actionToGuestSharing(inviteList: Invites?): NavDirections =
            ActionMoreFragmentToGuestSharing(inviteList)
    }
}
