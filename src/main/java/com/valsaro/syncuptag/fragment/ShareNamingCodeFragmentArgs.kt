/*
 * Reads a nullable tag detail and a required int type from a Bundle into an argument holder. It
 * throws IllegalArgumentException when either key is absent.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class ShareNamingCodeFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val type: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareNamingCodeFragmentArgs {
            bundle.classLoader = ShareNamingCodeFragmentArgs::class.java.classLoader
            val __selectedTagDetail : TagDeviceDetail?
            if (bundle.containsKey("selectedTagDetail")) {
                // Checks the declared class reflectively, so the result never depends on the
                // bundle's contents.
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    __selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
            }
            val __type : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real type of 0.
            if (bundle.containsKey("type")) {
                // A key holding a non-int value also reads as 0.
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ShareNamingCodeFragmentArgs(__selectedTagDetail, __type)
        }
    }
}
