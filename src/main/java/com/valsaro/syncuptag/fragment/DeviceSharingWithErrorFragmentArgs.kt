/*
 * Rebuilds the nine arguments of the device-sharing error screen from a Bundle and gives them
 * value semantics. fromBundle checks each key in turn. It throws IllegalArgumentException when a
 * required key is missing or a non-null argument holds null, and UnsupportedOperationException
 * when a custom type cannot be carried in a Bundle. Only the pending-tracker array and the resend
 * invitation may be absent; either one then becomes null. equals, hashCode and toString handle the
 * two Invitation arrays by content rather than by identity.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

/**
 * Three fields are private, so callers can read only errorMessage, errorDisplay, inviteId,
 * inviteFailedType and resendInvitation.
 */
class DeviceSharingWithErrorFragmentArgs(
    private val selectedDeviceSharingItem: String?,
    val errorMessage: String,
    private val selectedDeviceSharingType: String?,
    val errorDisplay: ErrorDisplay,
    val inviteId : String?,
    private val sharingWithUser: Array<Invitation>?,
    val inviteFailedType : String?,
    private val pendingTrackersWithUser: Array<Invitation>?,
    val resendInvitation: Invitation?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSharingWithErrorFragmentArgs {
            // Sets the class loader before any read, so that Parcelable values such as
            // ErrorDisplay and Invitation can be unmarshalled with this app's classes.
            bundle.setClassLoader(DeviceSharingWithErrorFragmentArgs::class.java.getClassLoader())
            val __selectedDeviceSharingItem : String?
            if (bundle.containsKey("selected_device_sharing_item")) {
                __selectedDeviceSharingItem = bundle.getString("selected_device_sharing_item")
            } else {
                throw IllegalArgumentException("Required argument \"selected_device_sharing_item\" is missing and does not have an android:defaultValue")
            }
            val __errorMessage : String?
            if (bundle.containsKey("error_message")) {
                __errorMessage = bundle.getString("error_message")
                // Unlike the other strings, the message must also be non-null, so a key that maps
                // to null fails here.
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            val __selectedDeviceSharingType : String?
            if (bundle.containsKey("selected_device_sharing_type")) {
                __selectedDeviceSharingType = bundle.getString("selected_device_sharing_type")
            } else {
                throw IllegalArgumentException("Required argument \"selected_device_sharing_type\" is missing and does not have an android:defaultValue")
            }

            val __errorDisplay : ErrorDisplay?
            if (bundle.containsKey("errorDisplay")) {
                // This check runs at run time on the class, so a type that is neither Parcelable
                // nor Serializable fails before bundle.get is called.
                if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java) || Serializable::class.java.isAssignableFrom(
                        ErrorDisplay::class.java
                    )
                ) {
                    __errorDisplay = bundle.get("errorDisplay") as ErrorDisplay?
                } else {
                    throw UnsupportedOperationException(ErrorDisplay::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is rejected here; a value of another type has
                // already failed the cast above with ClassCastException.
                if (__errorDisplay == null) {
                    throw IllegalArgumentException("Argument \"errorDisplay\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorDisplay\" is missing and does not have an android:defaultValue")
            }

            val __inviteId : String?
            if (bundle.containsKey("invite_id")) {
                 __inviteId = bundle.getString("invite_id")
            }else {
           throw IllegalArgumentException("Required argument \"invite_id\" is missing and does not have an android:defaultValue")
           }

            val __sharingWithUser : Array<Invitation>?
            if (bundle.containsKey("sharing_with_user")) {
                // Each element is cast to Invitation, so one element of another type throws
                // ClassCastException; a null array stays null.
                __sharingWithUser = bundle.getParcelableArray("sharing_with_user")
                    ?.map { it as Invitation }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"sharing_with_user\" is missing and does not have an android:defaultValue")
            }

            val __pendingTrackersWithUser : Array<Invitation>?
            __pendingTrackersWithUser = if (bundle.containsKey("pending_trackers_with_user")) {
                bundle.getParcelableArray("pending_trackers_with_user")?.map { it as Invitation }?.toTypedArray()
            }else{
                null
            }

            val __resendInvitation :Invitation?
            __resendInvitation = if (bundle.containsKey("resend_Invitation")) {
                if (Parcelable::class.java.isAssignableFrom(Invitation::class.java) || Serializable::class.java.isAssignableFrom(
                        Invitation::class.java)
                ) {
                    bundle.get("resend_Invitation") as Invitation?
                } else {
                    throw UnsupportedOperationException(Invitation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }else{
                null
            }

            val __inviteFailedType : String?
            if (bundle.containsKey("invite_failed_type")) {
                 __inviteFailedType = bundle.getString("invite_failed_type")
            }else {
                throw IllegalArgumentException("Required argument \"invite_failed_type\" is missing and does not have an android:defaultValue")
            }

            // Arguments follow the constructor order, where inviteFailedType comes before
            // pendingTrackersWithUser, not the order in which they were read.
            return DeviceSharingWithErrorFragmentArgs(__selectedDeviceSharingItem, __errorMessage,__selectedDeviceSharingType,__errorDisplay,__inviteId,__sharingWithUser,__inviteFailedType,__pendingTrackersWithUser,__resendInvitation)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DeviceSharingWithErrorFragmentArgs) return false
        if (this.selectedDeviceSharingItem != other.selectedDeviceSharingItem) return false
        if (this.errorMessage != other.errorMessage) return false
        if (this.selectedDeviceSharingType != other.selectedDeviceSharingType) return false
        if (this.errorDisplay != other.errorDisplay) return false
        if (this.inviteId != other.inviteId) return false
        // contentEquals compares arrays element by element and treats two null arrays as equal, so
        // copies read from separate Bundles still match.
        if (!this.sharingWithUser.contentEquals(other.sharingWithUser)) return false
        if (this.inviteFailedType != other.inviteFailedType) return false
        if (!this.pendingTrackersWithUser.contentEquals(other.pendingTrackersWithUser)) return false
        if (this.resendInvitation != other.resendInvitation) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and null fields add 0. For example,
        // with a null item and errorMessage "a" (hash 97), the next line gives 31*0 + 97 = 97.
        var result = selectedDeviceSharingItem?.hashCode() ?: 0
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (selectedDeviceSharingType?.hashCode() ?: 0)
        result = 31 * result + errorDisplay.hashCode()
        result = 31 * result + (inviteId?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + (sharingWithUser?.contentHashCode() ?: 0)
        result = 31 * result + (inviteFailedType?.hashCode() ?: 0)
        result = 31 * result + (pendingTrackersWithUser?.contentHashCode() ?: 0)
        result = 31 * result + (resendInvitation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements, or "null" for a null array, rather than an
        // identity string.
        return "DeviceSharingWithErrorFragmentArgs(selectedDeviceSharingItem=$selectedDeviceSharingItem, errorMessage=$errorMessage, selectedDeviceSharingType=$selectedDeviceSharingType, errorDisplay=$errorDisplay, inviteId=$inviteId, sharingWithUser=${sharingWithUser.contentToString()}, inviteFailedType=$inviteFailedType, pendingTrackersWithUser=${pendingTrackersWithUser.contentToString()}, resendInvitation=$resendInvitation)"
    }
}
