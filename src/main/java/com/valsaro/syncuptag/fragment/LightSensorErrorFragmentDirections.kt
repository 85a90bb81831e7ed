/*
 * Provides the two navigation actions that leave the light sensor error screen. One carries a
 * TagDeviceDetail, which a private data class packs into a Bundle when its arguments are
 * requested. The other, toward customer support, has only an action id and no arguments.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class LightSensorErrorFragmentDirections private constructor() {
    companion object {
        fun actionLightSensorErrorFragmentToLightSensorSettingsFragment(keyTagDetails: TagDeviceDetail?): NavDirections = ActionLightSensorErrorFragmentToLightSensorSettingsFragment(keyTagDetails)
        fun actionToCustomerSupportFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_lightSensorErrorFragment_to_customerSupportFragment2)
    }

    private data class ActionLightSensorErrorFragmentToLightSensorSettingsFragment(
        val keyTagDetails: TagDeviceDetail?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lightSensorErrorFragment_to_lightSensorSettingsFragment
        
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a class that implements both interfaces is stored
            // with putParcelable; either way "key_tag_details" holds the value, even when it is
            // null.
            if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
            } else {
                // The branch taken depends only on the class, so this throw happens on every call
                // or on none.
                throw UnsupportedOperationException(TagDeviceDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
