package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Error response code.
 *  @property code Detailed application specific error code.
 */
@Parcelize
data class ErrorCode(
    private val code: Int
) : Parcelable {

    /**
     * Empty companion so extensions can be declared on ErrorCode.Companion.
     */
    companion object
}
