/*
 * Lists JSON Patch operation kinds; through Gson each constant serializes as its lowercase name,
 * for example REPLACE as "replace".
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import com.google.gson.annotations.SerializedName

enum class Op {
    @SerializedName("replace")
    REPLACE,
    @SerializedName("add")
    ADD,
    @SerializedName("remove")
    REMOVE,
    @SerializedName("test")
    TEST,
    @SerializedName("copy")
    COPY,
    @SerializedName("move")
    MOVE
}
