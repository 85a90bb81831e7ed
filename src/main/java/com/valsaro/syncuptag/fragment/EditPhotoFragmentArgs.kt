/*
 * Reads three navigation arguments from a Bundle into an immutable holder. Each key must be
 * present, or IllegalArgumentException is thrown, but each value may be null, so presence and
 * nullness are checked separately. The two object arguments are fetched with an untyped get and
 * then cast. Before that, a reflective check confirms that their declared types are Parcelable or
 * Serializable.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class EditPhotoFragmentArgs(
    val selectedDeviceProfile: PresetTagTypeItem?,
    val isRestoreTagDetail: TagDeviceDetail?,
    val keySelectedImageUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPhotoFragmentArgs {
            // Lets the bundle resolve the app's model classes when it unpacks stored Parcelable
            // values.
            bundle.classLoader = EditPhotoFragmentArgs::class.java.classLoader
            val __selectedDeviceProfile : PresetTagTypeItem?
            if (bundle.containsKey("selectedDeviceProfile")) {
                // Tests the declared class, not the stored value, so the outcome is the same for
                // every bundle. A stored value of another class still fails at the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
                    __selectedDeviceProfile = bundle.get("selectedDeviceProfile") as PresetTagTypeItem?
                } else {
                    throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDeviceProfile\" is missing and does not have an android:defaultValue")
            }
            val __isRestoreTagDetail : TagDeviceDetail?
            if (bundle.containsKey("isRestoreTagDetail")) {
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    __isRestoreTagDetail = bundle.get("isRestoreTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isRestoreTagDetail\" is missing and does not have an android:defaultValue")
            }
            val __keySelectedImageUrl : String?
            if (bundle.containsKey("key_selected_image_url")) {
                // There is no null check here. A key mapped to null yields a null URL, and a key
                // mapped to a non-string value also reads as null.
                __keySelectedImageUrl = bundle.getString("key_selected_image_url")
            } else {
                throw IllegalArgumentException("Required argument \"key_selected_image_url\" is missing and does not have an android:defaultValue")
            }
            return EditPhotoFragmentArgs(__selectedDeviceProfile, __isRestoreTagDetail,
                __keySelectedImageUrl)
        }
    }
}
