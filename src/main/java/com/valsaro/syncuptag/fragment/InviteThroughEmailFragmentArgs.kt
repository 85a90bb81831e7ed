/*
 * Unpacks two navigation arguments, a tag detail object and a person name, from a Bundle. Both
 * keys are required and both values may be null. A missing key throws IllegalArgumentException,
 * while a declared type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class InviteThroughEmailFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val personName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteThroughEmailFragmentArgs {
            // Assigned first so the later get call can find the app's Parcelable classes.
            bundle.classLoader = InviteThroughEmailFragmentArgs::class.java.classLoader
            val __selectedTagDetail : TagDeviceDetail?
            if (bundle.containsKey("selectedTagDetail")) {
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
            val __personName : String?
            if (bundle.containsKey("personName")) {
                // The key "personName" matches the property name, unlike the snake_case keys that
                // some other argument holders use.
                __personName = bundle.getString("personName")
            } else {
                throw IllegalArgumentException("Required argument \"personName\" is missing and does not have an android:defaultValue")
            }
            // The values are passed positionally in declaration order, so the tag detail comes
            // before the name.
            return InviteThroughEmailFragmentArgs(__selectedTagDetail, __personName)
        }
    }
}
