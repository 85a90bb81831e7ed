/*
 * Profile v1 reply whose untyped sections default to null.
 */
package app.ras.session

import com.valsaro.commonssdk.utils.JsonUtils

data class ProfileV1Response(
    val associatedLines: Any? = null,
    val extendedLines: Any? = null,
    val iamProfile: Any? = null
) {

    /**
     * Serializes this object with the shared Gson instance.
     */
    fun toJson3(): String {
        return JsonUtils.gson.toJson(this)
    }
}
