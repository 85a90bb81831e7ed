/*
 * Carries an optional call-time total and two optional call counts. Each is parcelled as an int
 * flag (1 present, 0 null) followed by the value: a double for the seconds and ints for the
 * counts.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

import android.os.Parcel
import android.os.Parcelable

data class CallLogHighlights(
    private val callTimeTotalSeconds: Double?,
    private val incomingCallCount: Int?,
    private val outgoingCallCount: Int?
) : Parcelable {

    class Creator : Parcelable.Creator<CallLogHighlights> {
        override fun createFromParcel(parcel: Parcel): CallLogHighlights {
            // Each value must be preceded by reading its flag and must use the matching readDouble
            // or readInt. For example, a null incoming count is written as just 0, so the next
            // readInt is the outgoing count's flag.
            return CallLogHighlights(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<CallLogHighlights?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (callTimeTotalSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(callTimeTotalSeconds)
        }
        if (incomingCallCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(incomingCallCount)
        }
        if (outgoingCallCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outgoingCallCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallLogHighlights> = Creator()
    }
}
