/*
 * Holds an error reply as a Throwable, so it can be thrown, and Gson parses its timestamp with
 * ISO8601DateAdapter. writeToParcel and Creator must stay in step, because every field is written
 * and read in the same order. The error codes go in as a count followed by each code written in
 * place.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

data class ErrorResponse(
    @JsonAdapter(ISO8601DateAdapter::class) val timestamp: Date,
    val path: String,
    val status: Int,
    val error: String,
    override val message: String,
    val requestId: String,
    val exception: String?,
    val trace: String?,
    val errorCodes: List<ErrorCode>,
    val additionalInformation: Any,
) : Throwable(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeSerializable(timestamp)
            writeString(path)
            writeInt(status)
            writeString(error)
            writeString(message)
            writeString(requestId)
            writeString(exception)
            writeString(trace)
            // The count comes first so that Creator's repeat knows how many ErrorCode entries to
            // read.
            writeInt(errorCodes.size)
            errorCodes.forEach { code ->
                code.writeToParcel(out, flags)
            }
            // writeValue only accepts values that Parcel can tag with a type, such as strings,
            // numbers, lists and maps, and other objects throw.
            writeValue(additionalInformation)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Throws NoSuchElementException when errorCodes is empty, and otherwise gives the last code in
     * its digit form, such as "12005".
     */
    val lastErrorCode: String
        get() = errorCodes.last().toString()

    class Creator : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            // readString()!! throws if a required string was written as null, while exception and
            // trace stay nullable.
            return ErrorResponse(
                timestamp = parcel.readSerializable() as Date,
                path = parcel.readString()!!,
                status = parcel.readInt(),
                error = parcel.readString()!!,
                message = parcel.readString()!!,
                requestId = parcel.readString()!!,
                exception = parcel.readString(),
                trace = parcel.readString(),
                errorCodes = mutableListOf<ErrorCode>().apply {
                    repeat(parcel.readInt()) {
                        add(ErrorCode.CREATOR.createFromParcel(parcel))
                    }
                },
                additionalInformation = parcel.readValue(ErrorResponse::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = Creator()
    }
}
