/*
 * Holds the arguments of the tracker sharing edit screen: a name, a tag detail and a device
 * profile, all nullable. fromBundle demands that each of the three keys be present but accepts
 * null as its value, so callers must put every key even when they have nothing to pass. equals and
 * hashCode treat null fields as equal to each other and give them hash 0.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class EditTrackerSharingFragmentArgs(
    val selectedName: String?,
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?
) : NavArgs {
    /**
     * Compares the fields with !=, so each field uses its own equals and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditTrackerSharingFragmentArgs) return false
      if (selectedName != other.selectedName) return false
      if (selectedTagDetail != other.selectedTagDetail) return false
      if (selectedDeviceProfile != other.selectedDeviceProfile) return false
      return true
    }

    /**
     * Each null field contributes 0. With all three fields null, the result is 31 * (31 * 0 + 0) +
     * 0 = 0.
     */
    override fun hashCode(): Int {
      var result = selectedName?.hashCode() ?: 0
      result = 31 * result + (selectedTagDetail?.hashCode() ?: 0)
      result = 31 * result + (selectedDeviceProfile?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "EditTrackerSharingFragmentArgs(selectedName=$selectedName, selectedTagDetail=$selectedTagDetail, selectedDeviceProfile=$selectedDeviceProfile)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTrackerSharingFragmentArgs {
            // Set before reading so Parcelable or Serializable values can be rebuilt with this
            // app's classes.
            bundle.classLoader = EditTrackerSharingFragmentArgs::class.java.classLoader
            val __selectedName : String?
            if (bundle.containsKey("selectedName")) {
                // There is no null check here, so an explicit null is kept.
                __selectedName = bundle.getString("selectedName")
            } else {
                throw IllegalArgumentException("Required argument \"selectedName\" is missing and does not have an android:defaultValue")
            }
            val __selectedTagDetail : TagDeviceDetail?
            if (bundle.containsKey("selectedTagDetail")) {
                // Whether TagDeviceDetail is Parcelable or Serializable, the value is read the
                // same way, with Bundle.get and a cast. A type that is neither fails with
                // UnsupportedOperationException.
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
            val __selectedDeviceProfile : PresetTagTypeItem?
            if (bundle.containsKey("selectedDeviceProfile")) {
                if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
                    __selectedDeviceProfile = bundle.get("selectedDeviceProfile") as PresetTagTypeItem?
                } else {
                    throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws even though the property is nullable, so only an explicit
                // null stands for no profile.
                throw IllegalArgumentException("Required argument \"selectedDeviceProfile\" is missing and does not have an android:defaultValue")
            }
            return EditTrackerSharingFragmentArgs(__selectedName, __selectedTagDetail,
                    __selectedDeviceProfile)
        }
    }
}
