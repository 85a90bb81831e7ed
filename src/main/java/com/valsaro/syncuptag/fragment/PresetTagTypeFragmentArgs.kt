/*
 * Reads the preset tag-type screen's arguments from a navigation Bundle through fromBundle.
 * selectedTagItem and selectedDeviceProfile must both appear as keys, though either may hold null.
 * A missing one throws IllegalArgumentException, and the item is checked before the profile.
 * showAssignToLayout is optional and falls back to false. Each object value is cast to its
 * expected type, so a wrong stored type surfaces as ClassCastException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class PresetTagTypeFragmentArgs(
    val selectedTagItem: PresetTagTypeItem?,
    val selectedDeviceProfile: TagDeviceDetail?,
    val showAssignToLayout: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PresetTagTypeFragmentArgs {
            // Setting the class loader lets the Bundle resolve the app's model classes when the
            // Parcelable or Serializable values are read.
            bundle.setClassLoader(PresetTagTypeFragmentArgs::class.java.classLoader)
            val selectedTagItem: PresetTagTypeItem?
            if (bundle.containsKey("selectedTagItem")) {
                if (!Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PresetTagTypeItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Null is kept as null here, so a caller can supply the key without choosing a
                // preset item.
                selectedTagItem = bundle.get("selectedTagItem") as PresetTagTypeItem?
            } else {
                throw IllegalArgumentException("Required argument \"selectedTagItem\" is missing and does not have an android:defaultValue")
            }
            val selectedDeviceProfile: TagDeviceDetail?
            if (bundle.containsKey("selectedDeviceProfile")) {
                if (!Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TagDeviceDetail::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                selectedDeviceProfile = bundle.get("selectedDeviceProfile") as TagDeviceDetail?
            } else {
                throw IllegalArgumentException("Required argument \"selectedDeviceProfile\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with selectedTagItem=null and selectedDeviceProfile=null but
            // no showAssignToLayout yields the args (null, null, false).
            val showAssignToLayout = if (bundle.containsKey("showAssignToLayout")) {
                bundle.getBoolean("showAssignToLayout")
            } else {
                false
            }
            return PresetTagTypeFragmentArgs(
                selectedTagItem,
                selectedDeviceProfile,
                showAssignToLayout
            )
        }
    }
}
