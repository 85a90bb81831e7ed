/*
 * Carries an SOS state and its modification time through a Parcel. The state is written as a
 * presence flag plus its enum name, and the time as a nullable string; createFromParcel reads them
 * back in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable

data class SosMode (
        val mode: State? = State.INACTIVE,
        val modifiedDateTime: String? = null
) : Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        val myMode = mode
        if (myMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(myMode.name)
        }
        // writeString accepts null, so no separate flag is needed.
        out.writeString(modifiedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SosMode> {
        override fun createFromParcel(parcel: Parcel): SosMode {
            return SosMode(
                    if (parcel.readInt() == 0) null else State.valueOf(parcel.readString()!!),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SosMode?> {
            return arrayOfNulls(size)
        }
    }
}
