/*
 * Offers three navigation actions out of the device-sharing error screen. One has no arguments and
 * goes to customer support. The other two put either a selected invitation group with its type, or
 * an invitation to resend, into a Bundle. Each action that carries arguments is a private class
 * with a fixed action id, so its equality and hashing depend only on its arguments. The type
 * checks run when the navigation library asks for arguments, not when the action is built.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import java.io.Serializable

class DeviceSharingWithErrorFragmentDirections private constructor() {
    companion object {

        /**
         * This action needs no arguments, so the library's ActionOnlyNavDirections supplies an
         * empty argument Bundle.
         */
        fun actionToCustomerSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deviceSharingWithErrorFragment_to_customerSupportFragment)

        /**
         * Both values may be null; they are stored unchecked until getArguments runs.
         */
        fun actionToGuestSharingDetails(
            selectedDeviceSharingItem: InvitationGroupViewModel?,
            selectedDeviceSharingType: String?
        ): NavDirections = ActionDeviceSharingWithErrorFragmentToGuestSharingDetailsFragment(
            selectedDeviceSharingItem,
            selectedDeviceSharingType
        )

        /**
         * A null invitation is allowed and ends up as a null entry under "key_invite_details".
         */
        fun actionToShareInviteCodeResend(
            keyInviteDetails: Invitation?
        ): NavDirections = ActionDeviceSharingWithErrorFragmentToShareInviteCodeResendFragment(
            keyInviteDetails
        )

    }

    private class ActionDeviceSharingWithErrorFragmentToGuestSharingDetailsFragment(
        private val selectedDeviceSharingItem: InvitationGroupViewModel?,
        private val selectedDeviceSharingType: String?
    ) : NavDirections {
        private val actionId: Int = R.id.action_deviceSharingWithErrorFragment_to_guest_sharing_details_fragment

        override fun getArguments(): Bundle {
            val __outBundle = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is written with
            // putParcelable. A null item is still written, as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(InvitationGroupViewModel::class.java)) {
                __outBundle.putParcelable("selected_device_sharing_item",
                        this.selectedDeviceSharingItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InvitationGroupViewModel::class.java)) {
                __outBundle.putSerializable("selected_device_sharing_item",
                        this.selectedDeviceSharingItem as Serializable?)
            } else {
                // This is thrown from getArguments, so navigating with this action fails if
                // InvitationGroupViewModel is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(InvitationGroupViewModel::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The type string is stored even when it is null.
            __outBundle.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
            return __outBundle
        }

        override fun getActionId(): Int = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionDeviceSharingWithErrorFragmentToGuestSharingDetailsFragment) return false
            // This uses InvitationGroupViewModel's equals, so the result depends on how that class
            // defines equality.
            if (this.selectedDeviceSharingItem != other.selectedDeviceSharingItem) return false
            if (this.selectedDeviceSharingType != other.selectedDeviceSharingType) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0; with a null item and type "a", the result is 31*0 + 97 = 97.
            var result = selectedDeviceSharingItem?.hashCode() ?: 0
            result = 31 * result + (selectedDeviceSharingType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionDeviceSharingWithErrorFragmentToGuestSharingDetailsFragment(selectedDeviceSharingItem=$selectedDeviceSharingItem, selectedDeviceSharingType=$selectedDeviceSharingType)"
        }
    }

    private class ActionDeviceSharingWithErrorFragmentToShareInviteCodeResendFragment(
            private val keyInviteDetails: Invitation?
    ) : NavDirections {
        private val actionId: Int = R.id.action_deviceSharingWithErrorFragment_to_shareInviteCodeResendFragment

        override fun getArguments(): Bundle {
            val __outBundle = Bundle()
            // Uses the same Parcelable-then-Serializable order as the action above, with the
            // single invitation stored under "key_invite_details".
            if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
                __outBundle.putParcelable("key_invite_details",
                        this.keyInviteDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
                __outBundle.putSerializable("key_invite_details",
                        this.keyInviteDetails as Serializable?)
            } else {
                // This is raised only when arguments are requested, so building the action never
                // throws.
                throw UnsupportedOperationException(Invitation::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outBundle
        }

        override fun getActionId(): Int = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionDeviceSharingWithErrorFragmentToShareInviteCodeResendFragment) return false
            if (this.keyInviteDetails != other.keyInviteDetails) return false
            return true
        }

        override fun hashCode(): Int {
            // A null invitation hashes to 0, which matches two null-argument actions being equal.
            return keyInviteDetails?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionDeviceSharingWithErrorFragmentToShareInviteCodeResendFragment(keyInviteDetails=$keyInviteDetails)"
        }
    }
}
