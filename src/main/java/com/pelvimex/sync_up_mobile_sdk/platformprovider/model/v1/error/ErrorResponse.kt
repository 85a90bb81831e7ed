/*
 * Holds an error body whose timestamp Gson reads through ISO8601DateAdapter. Every field is
 * private, so callers can only compare, print or parcel it. additionalInformation values are
 * @RawValue and must be types a Parcel can write.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.error

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date
import java.util.HashMap

/**
 * Describes Errors.
 */
@Parcelize
data class ErrorResponse(
    @JsonAdapter(ISO8601DateAdapter::class)
    private val timestamp: Date,
    private val path: String,
    private val status: Int,
    private val error: String,
    private val message: String,
    private val requestId: String,
    private val exception: String,
    private val trace: String,
    private val errorCodes: List<ErrorCode>,
    private val additionalInformation: HashMap<String, @RawValue Any>,
    private val httpStatusCode: Int?,
    private val customStatusCodes: List<Int>?
) : Parcelable {

    /**
     * An empty companion object gives extension functions a place to attach as ErrorResponse
     * members.
     */
    companion object
}
