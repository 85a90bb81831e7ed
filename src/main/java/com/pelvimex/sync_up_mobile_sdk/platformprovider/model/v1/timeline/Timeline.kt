/*
 * Parcels a timeline together with its location readings and an optional activity. It starts with
 * the same leading fields as AdventureTimeline. writeToParcel then emits a location count, each
 * location in turn, and a presence flag before the activity. The CREATOR consumes exactly that
 * sequence, so both must change together.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline

import android.os.Parcel
import android.os.Parcelable

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.LocationSensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity.DeviceActivity

import java.util.Date

/**
 * Timeline with activities class
 */
data class Timeline(

    var id: String,

    var userId: String,

    var thingId: String,

    var contentId: String,

    var name: String?,

    var startDateTime: Date,

    var endDateTime: Date,

    private val locations: List<LocationSensor>,

    private val petActivity: DeviceActivity?

) : BaseTimeline(), Parcelable {

    companion object CREATOR : Parcelable.Creator<Timeline> {
        override fun createFromParcel(parcel: Parcel): Timeline {
            val id = parcel.readString()!!
            val ownerId = parcel.readString()!!
            val thingId = parcel.readString()!!
            val contentId = parcel.readString()!!
            val name = parcel.readString()
            val startDate = parcel.readSerializable() as Date
            val endDate = parcel.readSerializable() as Date
            // Locations are written without a class marker, so the count alone says how many
            // LocationSensor records follow, and each is read straight from the stream.
            val numLocations = parcel.readInt()
            val locations = mutableListOf<LocationSensor>()
            repeat(numLocations) {
                locations.add(LocationSensor.createFromParcel(parcel))
            }
            // A flag of 0 means no activity was written; any other value means a DeviceActivity
            // follows. For example, two locations and no activity parcel as the count 2, then two
            // location records, then 0.
            if (parcel.readInt() == 0) {
                return Timeline(id, ownerId, thingId, contentId, name, startDate, endDate, locations, null)
            } else {
                return Timeline(id, ownerId, thingId, contentId, name, startDate, endDate, locations, DeviceActivity.createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<Timeline?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(userId)
        writeString(thingId)
        writeString(contentId)
        writeString(name)
        writeSerializable(startDateTime)
        writeSerializable(endDateTime)
        writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(this, flags)
        }
        if (petActivity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            petActivity.writeToParcel(this, flags)
        }
    }
}
