/*
 * Wraps a continuation token and a list of call records for parceling. The list is written as a
 * count followed by each record's fields inline, and the reader uses that count to know how many
 * CallLog records to read before returning.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

import android.os.Parcel
import android.os.Parcelable

data class CallLogHistory(
  val continuationTokenUrlEncoded: String,
  val callLogs: List<CallLog>
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(continuationTokenUrlEncoded)
    out.writeInt(callLogs.size)
    callLogs.forEach { callLog ->
      callLog.writeToParcel(out, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CallLogHistory> {
    override fun createFromParcel(parcel: Parcel): CallLogHistory {
      val continuationToken: String? = parcel.readString()
      val callLogCount: Int = parcel.readInt()
      val callLogArrayList: ArrayList<CallLog> = ArrayList(callLogCount)
      // An empty list writes a count of 0, so this loop is skipped and an empty list comes back.
      for (index in 0 until callLogCount) {
        callLogArrayList.add(CallLog.createFromParcel(parcel))
      }

      return CallLogHistory(continuationToken!!, callLogArrayList)
    }

    override fun newArray(size: Int): Array<CallLogHistory?> {
      return arrayOfNulls(size)
    }
  }
}
