/*
 * Builds the typed arguments for an age-gate selection screen from a Bundle. fromBundle sets the
 * class loader and then reads two keys in turn. Each key must be present, but either value may be
 * null and is passed through unchanged.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class AgeGateSelectionFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val personName: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeGateSelectionFragmentArgs {
            var selectedTagDetail:TagDeviceDetail?
            val personName:String?
            bundle.setClassLoader(AgeGateSelectionFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("selectedTagDetail")) {
                // The check depends only on the class, so its result is fixed at runtime. A stored
                // object of any other type fails at the cast below with ClassCastException.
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
            if (bundle.containsKey("personName")) {
                // getString returns null for a stored null or a non-string value, and that null is
                // kept rather than rejected.
                personName = bundle.getString("personName")
            } else {
                throw IllegalArgumentException("Required argument \"personName\" is missing and does not have an android:defaultValue")
            }
            return AgeGateSelectionFragmentArgs(selectedTagDetail, personName)
        }
    }
}
