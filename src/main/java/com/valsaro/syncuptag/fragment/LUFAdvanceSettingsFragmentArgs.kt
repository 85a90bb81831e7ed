/*
 * Rebuilds the LUF advance settings screen's arguments from a navigation Bundle, filling in
 * defaults for the optional keys and rejecting a missing tag detail. For example, a Bundle holding
 * only "selectedTagDetail" yields that detail with lufValue 0 and trackerType "backpack".
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class LUFAdvanceSettingsFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val lufValue: Int,
    val trackerType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LUFAdvanceSettingsFragmentArgs {
            bundle.classLoader = LUFAdvanceSettingsFragmentArgs::class.java.classLoader
            val __luf_value : Int
            if (bundle.containsKey("luf_value")) {
                __luf_value = bundle.getInt("luf_value")
            } else {
                __luf_value = 0
            }
            val __tracker_type : String?
            if (bundle.containsKey("tracker_type")) {
                __tracker_type = bundle.getString("tracker_type")
                // A present key with a null value is rejected rather than defaulted, since
                // trackerType is non-null; only an absent key gets "backpack".
                if (__tracker_type == null) {
                    throw IllegalArgumentException("Argument \"tracker_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __tracker_type = "backpack"
            }
            // The selected tag detail has no default, so its key must exist, though the value
            // stored under it may be null.
            if (!bundle.containsKey("selectedTagDetail")) {
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) &&
                !Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
            ) {
                throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
            return LUFAdvanceSettingsFragmentArgs(selectedTagDetail, __luf_value, __tracker_type)
        }
    }
}
