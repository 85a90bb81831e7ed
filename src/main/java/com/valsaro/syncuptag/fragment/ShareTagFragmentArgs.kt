/*
 * Carries the arguments for the share-tag destination: a tag detail, two strings and an array of
 * Invitation, each read back from a Bundle by fromBundle. All four keys are required, though each
 * value may be null. Because one field is an array, equals, hashCode and toString are overridden
 * to compare, hash and print that array by content instead of by reference.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class ShareTagFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceSharingItem: String?,
    val selectedDeviceSharingType: String?,
    val filteredListForTracker: Array<Invitation>?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShareTagFragmentArgs

        if (selectedTagDetail != other.selectedTagDetail) return false
        if (selectedDeviceSharingItem != other.selectedDeviceSharingItem) return false
        if (selectedDeviceSharingType != other.selectedDeviceSharingType) return false
        // contentEquals treats two null arrays as equal and a null array against a non-null one as
        // unequal; two distinct arrays holding equal Invitation elements in the same order are
        // equal.
        if (!filteredListForTracker.contentEquals(other.filteredListForTracker)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedTagDetail.hashCode()
        result = 31 * result + selectedDeviceSharingItem.hashCode()
        result = 31 * result + selectedDeviceSharingType.hashCode()
        // contentHashCode gives 0 for a null array, and the nullable hashCode gives 0 for the
        // other null fields, so an all-null argument set hashes to 0.
        result = 31 * result + filteredListForTracker.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ShareTagFragmentArgs(selectedTagDetail=$selectedTagDetail, selectedDeviceSharingItem=$selectedDeviceSharingItem, selectedDeviceSharingType=$selectedDeviceSharingType, filteredListForTracker=${filteredListForTracker.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareTagFragmentArgs {
            bundle.setClassLoader(ShareTagFragmentArgs::class.java.classLoader)
            val __selectedTagDetail: TagDeviceDetail?
            val __selectedDeviceSharingItem: String?
            val __selectedDeviceSharingType: String?
            val __filteredListForTracker: Array<Invitation>?
            if (bundle.containsKey("selectedTagDetail")) {
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    // A key that is present but mapped to null gives a null detail; only an absent
                    // key throws below.
                    __selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(
                        TagDeviceDetail::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
            }
            // The remaining three keys are snake case while selectedTagDetail is camel case;
            // whoever writes the bundle must use these exact spellings or fromBundle throws.
            if (bundle.containsKey("selected_device_sharing_item")) {
                __selectedDeviceSharingItem = bundle.getString("selected_device_sharing_item")
            } else {
                throw IllegalArgumentException("Required argument \"selected_device_sharing_item\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("selected_device_sharing_type")) {
                __selectedDeviceSharingType =
                    bundle.getString("selected_device_sharing_type")
            } else {
                throw IllegalArgumentException("Required argument \"selected_device_sharing_type\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("filtered_list_for_tracker")) {
                // getParcelableArray yields an Array<Parcelable>; each element is cast to
                // Invitation and copied into a new typed array, while a null array stays null.
                // Bundle also returns null when the stored value is not a Parcelable array.
                __filteredListForTracker = bundle.getParcelableArray("filtered_list_for_tracker")
                    ?.map { it as Invitation }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"filtered_list_for_tracker\" is missing and does not have an android:defaultValue")
            }
            return ShareTagFragmentArgs(
                __selectedTagDetail, __selectedDeviceSharingItem, __selectedDeviceSharingType,
                __filteredListForTracker
            )
        }
    }
}
