/*
 * Holds two optional snooze settings, one for Wi-Fi setup and one for firmware. Each is parcelled
 * behind an int flag so that a null can be told apart from a present value, and the reader must
 * consume flags and bodies in the order the writer emitted them.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class NotificationSnooze(
    private val wifiSetup : SnoozeDateTime?,
    private val firmware : SnoozeDateTime?)
:Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(wifiSetup == null){
            // A 0 flag marks a missing value and is followed by nothing; a 1 is followed by the
            // SnoozeDateTime's own fields.
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            wifiSetup.writeToParcel(dest,flags)
        }
        if(firmware == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            firmware.writeToParcel(dest,flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSnooze> {
            override fun createFromParcel(source: Parcel): NotificationSnooze {
                // Each argument reads its flag and, only if it is nonzero, the nested body, so
                // wifiSetup is fully read before firmware's flag.
                return NotificationSnooze(
                    if(source.readInt() == 0) null else SnoozeDateTime.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else SnoozeDateTime.CREATOR.createFromParcel(source)
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<NotificationSnooze>(size)
        }
    }
}
