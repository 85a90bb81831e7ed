/*
 * Reconstructs the light-sensor error arguments from a navigation Bundle in fromBundle, reading
 * retry_value, error_message and tag_detail in that order. All three keys are required. A missing
 * key throws IllegalArgumentException naming it, and the first missing key checked is the one
 * reported. retry_value and error_message must also be non-null, while tag_detail may hold null
 * and passes through as a null tagDetail.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class LightSensorErrorFragmentArgs(
    val retryValue: Preferences,
    val errorMessage: String,
    val tagDetail: TagDeviceDetail?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LightSensorErrorFragmentArgs {
            // The class loader is set before any get so the Bundle can unmarshal both app and
            // library model classes such as Preferences.
            bundle.setClassLoader(LightSensorErrorFragmentArgs::class.java.classLoader)
            val retryValue: Preferences
            if (bundle.containsKey("retry_value")) {
                // This tests Preferences' declared type by reflection, independent of the bundle
                // contents, so for a given build it either always passes or always throws.
                if (!Parcelable::class.java.isAssignableFrom(Preferences::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Preferences::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Preferences::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                retryValue = bundle.get("retry_value") as Preferences?
                    ?: throw IllegalArgumentException("Argument \"retry_value\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"retry_value\" is missing and does not have an android:defaultValue")
            }
            val errorMessage: String
            if (bundle.containsKey("error_message")) {
                // containsKey has already passed at this point, so a null from getString means an
                // explicitly stored null, and it is rejected.
                errorMessage = bundle.getString("error_message")
                    ?: throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            val tagDetail: TagDeviceDetail?
            if (bundle.containsKey("tag_detail")) {
                if (!Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TagDeviceDetail::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike retry_value, a null here is accepted, so a bundle with tag_detail=null
                // yields tagDetail == null rather than an exception.
                tagDetail = bundle.get("tag_detail") as TagDeviceDetail?
            } else {
                throw IllegalArgumentException("Required argument \"tag_detail\" is missing and does not have an android:defaultValue")
            }
            return LightSensorErrorFragmentArgs(retryValue, errorMessage, tagDetail)
        }
    }
}
