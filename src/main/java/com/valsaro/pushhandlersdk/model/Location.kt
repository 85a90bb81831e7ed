/*
 * Holds a location whose fields map to snake_case JSON keys through Gson names, with one-line
 * formatting for display.
 */
package com.valsaro.pushhandlersdk.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsaro.commonssdk.utils.JsonSerializable

@Keep
data class Location(

    @SerializedName("zipcode") val zipCode: String,
    @SerializedName("country_short") val countryShort: String,
    @SerializedName("city") val city: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("region") val region: String,
    @SerializedName("country_long") val countryLong: String,
    @SerializedName("longitude") val longitude: Double

): JsonSerializable {

    /**
     * Produces "city, region, countryLong", for example "Springfield, Ohio, United States". Zip
     * code, short country and coordinates are left out.
     */
    fun formattedAddress() : String {
        return  "%s, %s, %s".format(city, region, countryLong)
    }

}
