/*
 * Builds the typed arguments for a device-profile screen from a Bundle. fromBundle first sets the
 * class loader so that parcelled model objects can be rebuilt. It then reads keys in an order that
 * differs from the constructor's. Two object keys are required, while the device type and five
 * flags fall back to defaults when absent. The first failed requirement throws, so no instance is
 * created.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class DeviceProfileFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?,
    val selectedDeviceType: String,
    val isDeviceTypeSelected: Boolean,
    val isDeviceTypeSelectedWithNoChanges: Boolean,
    val isFromDeviceSetting: Boolean,
    val isFromEditPhoto: Boolean,
    val showAssignToLayout: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceProfileFragmentArgs {
            var selectedTagDetail:TagDeviceDetail?
            var selectedDeviceType: String
            val selectedDeviceProfile: PresetTagTypeItem?
            bundle.setClassLoader(DeviceProfileFragmentArgs::class.java.classLoader)
            // For selectedTagDetail, only the key has to be present: a stored null is accepted. A
            // stored object of another type fails at the cast with ClassCastException.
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
            // Unlike the object keys, an explicitly stored null is rejected here because the field
            // is non-null, while a missing key becomes "Bicycle". For example, a Bundle holding
            // only the two object keys yields type "Bicycle" with all five flags false.
            if (bundle.containsKey("selectedDeviceType")) {
                selectedDeviceType = bundle.getString("selectedDeviceType") ?:
                        throw IllegalArgumentException("Argument \"selectedDeviceType\" is marked as non-null but was passed a null value.")
            } else {
                selectedDeviceType = "Bicycle"
            }
            // getBoolean would return false for a missing key anyway, so the containsKey guard
            // only makes the default explicit. The same pattern repeats for the next three flags
            // and for showAssignToLayout.
            val isDeviceTypeSelected:Boolean =
                if (bundle.containsKey("isDeviceTypeSelected")) {
                    bundle.getBoolean("isDeviceTypeSelected")
                } else {
                    false
                }
            val isDeviceTypeSelectedWithNoChanges:Boolean =
                if (bundle.containsKey("isDeviceTypeSelectedWithNoChanges")) {
                    bundle.getBoolean("isDeviceTypeSelectedWithNoChanges")
                } else {
                    false
                }
            val isFromDeviceSetting:Boolean =
                if (bundle.containsKey("isFromDeviceSetting")) {
                    bundle.getBoolean("isFromDeviceSetting")
                } else {
                    false
                }
            val isFromEditPhoto:Boolean =
                if (bundle.containsKey("isFromEditPhoto")) {
                    bundle.getBoolean("isFromEditPhoto")
                } else {
                    false
                }
            // This required key is read after the flags, so its absence fails the whole call late
            // and discards the values already parsed. As with the tag detail, a stored null is
            // allowed.
            if (bundle.containsKey("selectedDeviceProfile")) {
                if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)
                ) {
                    selectedDeviceProfile = bundle.get("selectedDeviceProfile") as
                            PresetTagTypeItem?
                } else {
                    throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDeviceProfile\" is missing and does not have an android:defaultValue")
            }
            val showAssignToLayout:Boolean =
                if (bundle.containsKey("showAssignToLayout")) {
                    bundle.getBoolean("showAssignToLayout")
                } else {
                    false
                }
            // The arguments are positional, so they must follow the constructor's field order, not
            // the read order above. Adding or moving a field means updating this call to match.
            return DeviceProfileFragmentArgs(selectedTagDetail, selectedDeviceProfile, selectedDeviceType,
                isDeviceTypeSelected, isDeviceTypeSelectedWithNoChanges, isFromDeviceSetting, isFromEditPhoto,
                showAssignToLayout)
        }
    }
}
