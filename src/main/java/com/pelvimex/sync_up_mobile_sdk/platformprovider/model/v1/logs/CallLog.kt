/*
 * Turns one call record into Android Parcel data and back. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types, because a parcel carries no
 * field names.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

import android.os.Parcel
import android.os.Parcelable

data class CallLog(
  val contactId: String,
  val displayName: String,
  val type: CallType,
  val duration: Int,
  val msisdn: String,
  val timestamp: Long
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(contactId)
    out.writeString(displayName)
    // The enum is written as its constant name. createFromParcel rebuilds it with
    // CallType.valueOf, which throws if the name matches no constant.
    out.writeString(type.name)
    out.writeInt(duration)
    out.writeString(msisdn)
    out.writeLong(timestamp)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CallLog> {
    override fun createFromParcel(parcel: Parcel): CallLog {
      return CallLog(
        contactId = parcel.readString()!!,
        displayName = parcel.readString()!!,
        type = CallType.valueOf(parcel.readString()!!),
        duration = parcel.readInt(),
        msisdn = parcel.readString()!!,
        timestamp = parcel.readLong()
      )
    }

    override fun newArray(size: Int): Array<CallLog?> {
      return arrayOfNulls(size)
    }
  }
}
