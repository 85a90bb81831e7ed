/*
 * Token success body whose fields map to JSON keys through @SerializedName, with @Keep so
 * shrinking cannot remove the class; access_token_ttl is a string, and id_tokens is a list of
 * string-to-string maps.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuccessResponse(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("access_token_type")
    val access_token_type: String,
    @SerializedName("access_token_ttl")
    val access_token_ttl: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("user_id")
    val user_id: String,
    @SerializedName("tmobileid")
    val tmobileid: String,
    @SerializedName("id_tokens")
    val id_tokens: List<Map<String, String>>
)
