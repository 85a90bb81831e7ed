/*
 * Pairs a continuation token with a list of text message records for parceling, writing the token,
 * the count and then each SmsLog's fields inline.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

import android.os.Parcel
import android.os.Parcelable

data class SmsLogHistory (
  val continuationTokenUrlEncoded: String,
  val smsLogs: List<SmsLog>
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(continuationTokenUrlEncoded)
    out.writeInt(smsLogs.size)
    smsLogs.forEach { smsLog ->
      smsLog.writeToParcel(out, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SmsLogHistory> {
    override fun createFromParcel(parcel: Parcel): SmsLogHistory {
      val continuationToken = parcel.readString()
      val smsLogsSize = parcel.readInt()
      val smsLogs = mutableListOf<SmsLog>()

      for (index in 0 until smsLogsSize) {
        smsLogs.add(SmsLog.createFromParcel(parcel))
      }

      // The token is read as nullable, and !! throws NullPointerException if it came back null,
      // before any SmsLogHistory is built.
      return SmsLogHistory(continuationToken!!, smsLogs)
    }

    override fun newArray(size: Int): Array<SmsLogHistory?> {
      return arrayOfNulls(size)
    }
  }
}
