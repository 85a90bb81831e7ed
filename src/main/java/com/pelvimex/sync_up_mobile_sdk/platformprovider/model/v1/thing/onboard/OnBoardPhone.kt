/*
 * Describes a phone being onboarded as an OnBoardThing and flattens it into a Parcel so it can
 * pass between Android components. writeToParcel and Creator.createFromParcel must agree field by
 * field and in the same order. Strings are written as they are and the thing type as its enum
 * name. Each nullable non-string value is preceded by an int flag: 0 for null, 1 for present.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing

data class OnBoardPhone(
        val name: String,
        val notes: String?,
        @Transient val thingType: Thing.Type,
        override val deviceLinkOperation: DeviceLinkOperation?,
        private val lineId: String?,
        private val displayName: String?,
        private val realtimeNotifications: Boolean?
) : OnBoardThing(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(notes)
        // Stored by enum name, so renaming a Thing.Type constant makes valueOf throw
        // IllegalArgumentException for parcels written with the old name.
        out.writeString(thingType.name)
        if (deviceLinkOperation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested operation writes its own fields inline, and the reader hands the same
            // parcel to DeviceLinkOperation.CREATOR right after the flag.
            deviceLinkOperation.writeToParcel(out, flags)
        }
        out.writeString(lineId)
        out.writeString(displayName)
        if (realtimeNotifications == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // True is written as 1 and false as 0, so false appears as 1 then 0, while null is a
            // lone 0.
            out.writeInt(if (realtimeNotifications) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<OnBoardPhone> {
        /**
         * The non-null assertions on the name and on the type string throw NullPointerException if
         * the parcel holds null in those positions.
         */
        override fun createFromParcel(parcel: Parcel) = OnBoardPhone(
                parcel.readString()!!,
                parcel.readString(),
                Thing.Type.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else DeviceLinkOperation.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<OnBoardPhone>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardPhone> = Creator()
    }
}
