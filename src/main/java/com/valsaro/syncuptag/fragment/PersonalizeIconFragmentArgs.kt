/*
 * Holds the four navigation arguments for the personalize-icon destination and rebuilds them from
 * a Bundle. fromBundle requires the two object keys to be present, though their values may be
 * null. It lets the two flags fall back to false when their keys are absent. equals and hashCode
 * cover the same four fields in declaration order.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class PersonalizeIconFragmentArgs(
    val selectedDeviceProfile: PresetTagTypeItem?,
    val isRestoreTagDetail: TagDeviceDetail?,
    val isFromDeviceSetting:
    Boolean,
    val showAssignToLayout: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalizeIconFragmentArgs

        if (selectedDeviceProfile != other.selectedDeviceProfile) return false
        if (isRestoreTagDetail != other.isRestoreTagDetail) return false
        if (isFromDeviceSetting != other.isFromDeviceSetting) return false
        if (showAssignToLayout != other.showAssignToLayout) return false

        return true
    }

    /**
     * Null fields contribute 0 through Kotlin's nullable hashCode; with both objects null,
     * isFromDeviceSetting false and showAssignToLayout true, the steps give 0, 0, 0 and finally 1.
     */
    override fun hashCode(): Int {
        var result = selectedDeviceProfile.hashCode()
        result = 31 * result + isRestoreTagDetail.hashCode()
        result = 31 * result + (if (isFromDeviceSetting) 1 else 0)
        result = 31 * result + (if (showAssignToLayout) 1 else 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalizeIconFragmentArgs {
            // Sets this class's loader on the bundle so Parcelable values of app types can be
            // unmarshalled when they are first read.
            bundle.setClassLoader(PersonalizeIconFragmentArgs::class.java.classLoader)
            val __isRestoreTagDetail: TagDeviceDetail?
            val __selectedDeviceProfile: PresetTagTypeItem?
            val __isFromDeviceSetting: Boolean
            val __showAssignToLayout: Boolean
            // Only the key's presence is checked, not its value: a key mapped to null yields a
            // null profile, while a missing key throws.
            if (bundle.containsKey("selectedDeviceProfile")) {
                // The type check happens at read time; bundle.get returns the stored object, which
                // is then cast, so a value of some other type fails with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)
                ) {
                    __selectedDeviceProfile =
                        bundle.get("selectedDeviceProfile") as PresetTagTypeItem?
                } else {
                    throw UnsupportedOperationException(
                        PresetTagTypeItem::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDeviceProfile\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("isRestoreTagDetail")) {
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    __isRestoreTagDetail = bundle.get("isRestoreTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(
                        TagDeviceDetail::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"isRestoreTagDetail\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding only the two required keys, both mapped to null, yields
            // (null, null, false, false).
            if (bundle.containsKey("isFromDeviceSetting")) {
                __isFromDeviceSetting = bundle.getBoolean("isFromDeviceSetting")
            } else {
                __isFromDeviceSetting = false
            }
            if (bundle.containsKey("showAssignToLayout")) {
                __showAssignToLayout = bundle.getBoolean("showAssignToLayout")
            } else {
                __showAssignToLayout = false
            }
            return PersonalizeIconFragmentArgs(
                __selectedDeviceProfile,
                __isRestoreTagDetail,
                __isFromDeviceSetting,
                __showAssignToLayout
            )
        }
    }
}
