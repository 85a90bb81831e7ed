/*
 * Pairs a domain error with a service error as one decimal code whose last three digits are the
 * service code and whose leading digits are the domain code. Gson reads and writes it through
 * Adapter as an object holding one "code" number. Parcel support writes the domain error and then
 * the service error, and Creator reads them back in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.domain.DomainError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.ServiceError

@JsonAdapter(ErrorCode.Adapter::class)
data class ErrorCode(
    private val domainError: DomainError, private val serviceError: ServiceError
) : Parcelable {
    class Adapter : TypeAdapter<ErrorCode>() {
        /**
         * Scans the object for a "code" name and skips every other value. The result stays null
         * when the reader is null or no "code" entry appears, and a later "code" entry replaces an
         * earlier one.
         */
        override fun read(reader: JsonReader?): ErrorCode? {
            var code: ErrorCode? = null
            reader?.apply {
                beginObject()
                while (hasNext()) {
                    if (peek() == JsonToken.NAME && nextName() == "code") {
                        code = nextInt().let {
                            fromInt(it)
                        }
                    } else {
                        skipValue()
                    }
                }
                endObject()
            }
            return code
        }

        override fun write(writer: JsonWriter?, code: ErrorCode?) {
            writer?.apply {
                code?.let {
                    beginObject()
                    name("code")
                    value(it.code)
                    endObject()
                }
            }
        }
    }

    /**
     * The service code is padded to three digits, so domain 12 with service 5 gives "12005".
     */
    override fun toString(): String = String.format("%d%03d", domainError.code, serviceError.code)

    /**
     * Parsed once from toString, so the example above gives 12005, and fromInt splits that back
     * into 12 and 5.
     */
    val code: Int by lazy {
        toString().toInt(10)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable also records the service error's class, so Creator must read the domain
        // error first and only then call readParcelable.
        domainError.writeToParcel(out, flags).run {
            out.writeParcelable(serviceError, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ErrorCode> {
        override fun createFromParcel(parcel: Parcel): ErrorCode {
            return ErrorCode(
                domainError = DomainError.CREATOR.createFromParcel(parcel),
                serviceError = parcel.readParcelable(ErrorCode::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ErrorCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorCode> = Creator()

        fun fromInt(code: Int): ErrorCode = fromString(code.toString(10))

        // The last three digits hold the service error, the digits before them the domain error.
        fun fromString(code: String): ErrorCode {
            // A code shorter than four digits makes the substring or toInt below throw, while
            // "12005" splits into 12 and 5.
            val serviceErrorCode = code.takeLast(3).toInt(10)
            val domainErrorCode = code.substring(0, code.length.minus(3)).toInt(10)

            return DomainError.fromCode(domainErrorCode).let { domainError ->
                ErrorCode(
                    domainError = domainError,
                    serviceError = domainError.getServiceError(serviceErrorCode)
                )
            }
        }
    }
}
