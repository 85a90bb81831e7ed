/*
 * Carries a continuation token and a list of communication records through a Parcel. The token
 * comes first, then the record count, then each record's fields written inline by
 * CommunicationLog.writeToParcel, so reading must consume them in that same order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

import android.os.Parcel
import android.os.Parcelable

data class CommunicationLogHistory(
  val continuationTokenUrlEncoded: String,
  val communicationLogs: List<CommunicationLog>
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(continuationTokenUrlEncoded)
    out.writeInt(communicationLogs.size)
    communicationLogs.forEach { communicationLog ->
      communicationLog.writeToParcel(out, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CommunicationLogHistory> {
    override fun createFromParcel(parcel: Parcel): CommunicationLogHistory {
      val continuationToken: String? = parcel.readString()
      // The count sizes the ArrayList up front and bounds the loop. Each pass moves the parcel
      // position past one full record.
      val communicationLogCount: Int = parcel.readInt()
      val communicationLogArrayList: ArrayList<CommunicationLog> = ArrayList(communicationLogCount)
      for (index in 0 until communicationLogCount) {
        communicationLogArrayList.add(CommunicationLog.createFromParcel(parcel))
      }

      return CommunicationLogHistory(continuationToken!!, communicationLogArrayList)
    }

    override fun newArray(size: Int): Array<CommunicationLogHistory?> {
      return arrayOfNulls(size)
    }
  }
}
