/*
 * Holds either a polygon Geometry or a center point and radius, tagged by Shape, and writes them
 * into one Parcel in a fixed order: geometry, point, radius, then the shape name. Each nullable
 * part is preceded by an int flag so the reader knows whether to parse it. Nested Geometry and
 * Coordinate write their own bytes inline.
 */
package com.valsaro.syncuptag.model.geofence

import android.os.Parcel
import android.os.Parcelable

/**
 * Boundaries of a geofence: a polygon geometry, or a center point with a radius.
 */
data class GeofenceData(
    private val geometry: Geometry?,
    private val point: Coordinate?,
    private val radius: Double?,
    private val shape: Shape
) : Parcelable {

    /**
     * Must mirror writeToParcel exactly. A missing or unknown shape name throws, because
     * readString()!! and Shape.valueOf accept only a constant name that was written.
     */
    constructor(parcel: Parcel) : this(
    if(parcel.readInt() == 0) null else Geometry.CREATOR.createFromParcel(parcel),
       if(parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else parcel.readDouble(),
    Shape.valueOf(parcel.readString()!!)) {

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        geometry.let {
            if (geometry == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                geometry.writeToParcel(out, flags)
            }
        }
        point.let {
            if (point == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                point.writeToParcel(out, flags)
            }
        }
        radius.let {
            if (radius == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(radius)
            }
        }
        // The shape is written last and by name, so reordering the Shape constants leaves parcels
        // unchanged.
        out.writeString(shape.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeofenceData> {
        override fun createFromParcel(parcel: Parcel): GeofenceData {
            return GeofenceData(parcel)
        }

        override fun newArray(size: Int): Array<GeofenceData?> {
            return arrayOfNulls(size)
        }
    }
}
