/*
 * Builds the single non-null tag detail argument for a location history screen from a Bundle. It
 * requires the key and rejects a stored null before construction.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class LocationHistoryFragmentArgs(
    val tagDeviceDetail: TagDeviceDetail
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationHistoryFragmentArgs {
            // The variable is declared nullable so the cast can accept null. The separate check
            // below then rejects null and smart-casts the value to non-null for the constructor.
            var tagDeviceDetail:TagDeviceDetail?
            bundle.setClassLoader(LocationHistoryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("tagDeviceDetail")) {
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    // A stored object that is not a TagDeviceDetail fails here with
                    // ClassCastException, before the null check is reached.
                    tagDeviceDetail = bundle.get("tagDeviceDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tagDeviceDetail\" is missing and does not have an android:defaultValue")
            }
            if (tagDeviceDetail == null) {
                throw IllegalArgumentException("Argument \"tagDeviceDetail\" is marked as non-null but was passed a null value.")
            }
            return LocationHistoryFragmentArgs(tagDeviceDetail)
        }
    }
}
