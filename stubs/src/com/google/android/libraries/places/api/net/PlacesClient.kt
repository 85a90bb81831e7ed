// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// PlacesClient: this plain stand-in reaches no server; it answers from the platform's Geocoder: the predictions are
// the addresses it finds for the query (in the request's country), each place id carries the address's position,
// and a place lookup gives that position.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.io.IOException

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>

    class GeocoderClient(context: Context) : PlacesClient {
        private val geocoder = Geocoder(context)

        /** Blocks while the Geocoder looks the query up: the caller asks off the main thread. */
        override fun findAutocompletePredictions(
            request: FindAutocompletePredictionsRequest
        ): Task<FindAutocompletePredictionsResponse> = try {
            val found = if (request.query.isNullOrBlank()) emptyList() else geocoder.getFromLocationName(request.query, 5).orEmpty()
            val predictions = found
                .filter { it.hasLatitude() && it.hasLongitude() }
                .filter { request.country == null || it.countryCode == null || it.countryCode.equals(request.country, true) }
                .map { prediction(it) }
            Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
        } catch (e: IOException) {
            Tasks.forException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, e.message)))
        }

        override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
            val position = request.placeId.split(",").mapNotNull { it.toDoubleOrNull() }
            return if (position.size == 2) {
                Tasks.forResult(FetchPlaceResponse(Place(LatLng(position[0], position[1]))))
            } else {
                Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, "Unknown place id")))
            }
        }

        /** The first part of the address is the primary text, the rest the secondary one. */
        private fun prediction(address: Address): AutocompletePrediction {
            val full = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }.joinToString(", ")
            val primary = full.substringBefore(", ")
            return AutocompletePrediction(
                "${address.latitude},${address.longitude}", primary, full.substringAfter(", ", ""), full
            )
        }
    }
}
