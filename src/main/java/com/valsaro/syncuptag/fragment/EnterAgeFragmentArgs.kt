/*
 * Builds the typed arguments for an age-entry screen from a Bundle. fromBundle reads the tag
 * detail, an integer type and a guest name, all three required by key. It then reads an optional
 * sharing flag that defaults to false. The first failed check throws, so no partly filled instance
 * is returned.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class EnterAgeFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val type: Int,
    val guestName: String,
    val isFromPersonSharing: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterAgeFragmentArgs {
            var selectedTagDetail:TagDeviceDetail?
            var guestName:String
            bundle.setClassLoader(EnterAgeFragmentArgs::class.java.classLoader)
            // The key must exist, but its value may be null and is kept as a null detail.
            if (bundle.containsKey("selectedTagDetail")) {
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
            }
            // The key check matters because getInt returns 0 for a missing key. Without the check,
            // an absent type could not be told apart from a stored 0.
            val type:Int =
                if (bundle.containsKey("type")) {
                    bundle.getInt("type")
                } else {
                    throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                }
            if (bundle.containsKey("guestName")) {
                // guestName is non-null, so a present key holding null is rejected, as is a
                // non-string value that getString reads as null.
                guestName = bundle.getString("guestName") ?:
                        throw IllegalArgumentException("Argument \"guestName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"guestName\" is missing and does not have an android:defaultValue")
            }
            // Only this flag is optional; a Bundle without it still succeeds, with
            // isFromPersonSharing set to false.
            val isFromPersonSharing:Boolean =
                if (bundle.containsKey("isFromPersonSharing")) {
                    bundle.getBoolean("isFromPersonSharing")
                } else {
                    false
                }
            return EnterAgeFragmentArgs(selectedTagDetail, type, guestName, isFromPersonSharing)
        }
    }
}
