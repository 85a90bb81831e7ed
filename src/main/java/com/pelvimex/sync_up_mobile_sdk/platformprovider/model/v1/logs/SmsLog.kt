/*
 * Parcels one text message record with its sender, recipients, per-key display name lists, enum
 * type and direction, and a timestamp. createFromParcel reads the fields back in the exact write
 * order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

import android.os.Parcel
import android.os.Parcelable

data class SmsLog(
  val from: String,
  val to: List<String>,
  val displayNames: Map<String, List<String>>,
  val type: SmsType,
  val direction: MessageDirection,
  val timestamp: Long
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(from)
    out.writeStringList(to)
    // The map is written as a size, then key and list pairs, so the reader knows how many pairs to
    // read.
    out.writeInt(displayNames.size)
    displayNames.forEach { (key, value) ->
      out.writeString(key)
      out.writeStringList(value)
    }
    // Both enums are written by constant name. SmsType.valueOf and MessageDirection.valueOf throw
    // if a name matches no constant.
    out.writeString(type.name)
    out.writeString(direction.name)
    out.writeLong(timestamp)
  }

  override fun describeContents(): Int {
    return 0;
  }

  companion object CREATOR : Parcelable.Creator<SmsLog> {
    override fun createFromParcel(parcel: Parcel): SmsLog {
      val from = parcel.readString()!!
      val to = parcel.createStringArrayList()!!

      val displayNamesSize = parcel.readInt()
      val displayNames = LinkedHashMap<String, List<String>>(displayNamesSize)
      for (index in 0 until displayNamesSize) {
        displayNames[parcel.readString()!!] = parcel.createStringArrayList()!!
      }

      val type = SmsType.valueOf(parcel.readString()!!)
      val direction = MessageDirection.valueOf(parcel.readString()!!)
      val timestamp = parcel.readLong()
      return SmsLog(from, to, displayNames, type, direction, timestamp)
    }

    override fun newArray(size: Int): Array<SmsLog?> {
      return arrayOfNulls(size)
    }
  }
}
