/*
 * Describes a geofence boundary and copies it through a Parcel, nesting Geometry and Coordinate as
 * parcelables that carry their own class names. shape decides whether geometry or center plus
 * radius applies. The class does not check that they agree.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Boundaries of a geofence: a polygon geometry, or a centre point with a radius in metres.
 * The centre travels as "point".
 */
data class GeofenceData(
    val geometry: Geometry?,
    @SerializedName("point")
    val center: Coordinate?,
    val radius: Double?,
    val shape: Shape
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(geometry, flags)
        out.writeParcelable(center, flags)
        out.writeValue(radius)
        // shape is non-null and is always written. The reader applies !! and valueOf to it, and
        // valueOf throws on a name that is not a Shape constant.
        out.writeString(shape.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeofenceData> {
        override fun createFromParcel(parcel: Parcel): GeofenceData = GeofenceData(
            parcel.readParcelable(Geometry::class.java.classLoader),
            parcel.readParcelable(Coordinate::class.java.classLoader),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            Shape.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<GeofenceData?> = arrayOfNulls(size)
    }
}
