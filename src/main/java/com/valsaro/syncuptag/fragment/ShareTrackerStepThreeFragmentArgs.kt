/*
 * Rebuilds the share-tracker step-three arguments from a navigation Bundle in fromBundle.
 * key_tag_details and key_invite_details are required keys that may carry null. They are checked
 * in that order, so a bundle missing both reports key_tag_details. isFromPersonSharing defaults to
 * false when absent. Invitation comes from the SDK's invites model, and the same reflective
 * Parcelable/Serializable check guards it as guards the app's TagDeviceDetail.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class ShareTrackerStepThreeFragmentArgs(
    val keyTagDetails: TagDeviceDetail?,
    val keyInviteDetails: Invitation?,
    val isFromPersonSharing: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareTrackerStepThreeFragmentArgs {
            // The class loader must be set before any get so that both the app's classes and the
            // SDK's classes can be unmarshalled.
            bundle.setClassLoader(ShareTrackerStepThreeFragmentArgs::class.java.classLoader)
            val keyTagDetails: TagDeviceDetail?
            if (bundle.containsKey("key_tag_details")) {
                if (!Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TagDeviceDetail::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                keyTagDetails = bundle.get("key_tag_details") as TagDeviceDetail?
            } else {
                throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
            }
            val keyInviteDetails: Invitation?
            if (bundle.containsKey("key_invite_details")) {
                // The check runs on the Invitation class itself, so its result is fixed for a
                // given build whatever the bundle holds.
                if (!Parcelable::class.java.isAssignableFrom(Invitation::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Invitation::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Invitation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                keyInviteDetails = bundle.get("key_invite_details") as Invitation?
            } else {
                throw IllegalArgumentException("Required argument \"key_invite_details\" is missing and does not have an android:defaultValue")
            }
            // With no isFromPersonSharing key, getBoolean is skipped and the flag is false; an
            // explicit true comes back as true.
            val isFromPersonSharing = if (bundle.containsKey("isFromPersonSharing")) {
                bundle.getBoolean("isFromPersonSharing")
            } else {
                false
            }
            return ShareTrackerStepThreeFragmentArgs(
                keyTagDetails,
                keyInviteDetails,
                isFromPersonSharing
            )
        }
    }
}
