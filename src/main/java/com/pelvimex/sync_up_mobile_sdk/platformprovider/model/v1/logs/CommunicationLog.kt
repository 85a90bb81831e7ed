/*
 * Writes one communication record, with a sender, a recipient list and a map of display names,
 * into a Parcel and rebuilds it. Both sides walk the eleven fields in the same order. The map is
 * written by hand as a size followed by key and list pairs.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

import android.os.Parcel
import android.os.Parcelable

data class CommunicationLog(
  val communicationType: String,
  val communicationDirection: String,
  val msisdn: String,
  val from: String,
  val to: List<String>,
  val displayName: String,
  val displayNames: Map<String, List<String>>,
  val type: Int,
  val duration: Int,
  val contactId: String,
  val timestamp: Long
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(communicationType)
    out.writeString(communicationDirection)
    out.writeString(msisdn)
    out.writeString(from)
    out.writeStringList(to)
    out.writeString(displayName)
    // Map layout is the entry count, then for each entry its key string and its list via
    // writeStringList. For example, two keys give 2, key1, list1, key2, list2.
    out.writeInt(displayNames.size)
    displayNames.forEach { (key, value) ->
      out.writeString(key)
      out.writeStringList(value)
    }
    out.writeInt(type)
    out.writeInt(duration)
    out.writeString(contactId)
    out.writeLong(timestamp)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CommunicationLog> {
    override fun createFromParcel(parcel: Parcel): CommunicationLog {
      val communicationType = parcel.readString()!!
      val communicationDirection = parcel.readString()!!
      val msisdn = parcel.readString()!!
      val from = parcel.readString()!!
      val to = parcel.createStringArrayList()!!
      val displayName = parcel.readString()!!
      val displayNamesSize = parcel.readInt()
      // LinkedHashMap keeps entries in the order they are read, so the rebuilt map iterates in the
      // same order the entries were written.
      val displayNames = LinkedHashMap<String, List<String>>(displayNamesSize)
      for (index in 0 until displayNamesSize) {
        // The key is read before its list, mirroring writeToParcel.
        displayNames[parcel.readString()!!] = parcel.createStringArrayList()!!
      }
      val type = parcel.readInt()
      val duration = parcel.readInt()
      val contactId = parcel.readString()!!
      val timestamp = parcel.readLong()
      return CommunicationLog(communicationType, communicationDirection, msisdn, from, to, displayName,
        displayNames, type, duration, contactId, timestamp)
    }

    override fun newArray(size: Int): Array<CommunicationLog?> {
      return arrayOfNulls(size)
    }
  }
}
