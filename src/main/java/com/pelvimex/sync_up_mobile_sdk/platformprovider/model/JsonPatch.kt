package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

import com.google.gson.annotations.SerializedName

/**
 * One JSON Patch operation (RFC 6902): op, path and the value to write there.
 */
data class JsonPatch(
    val op: Op,
    val path: String,
    val value: Any?
) {
    enum class Op {
        @SerializedName("replace")
        REPLACE,
        @SerializedName("add")
        ADD,
        @SerializedName("remove")
        REMOVE
    }
}
