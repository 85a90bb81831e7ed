// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// PlacesClient: this plain stand-in reaches no server, so autocompletion answers no predictions and a place
// lookup fails the way the SDK fails without a network.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>

    object Offline : PlacesClient {
        override fun findAutocompletePredictions(
            request: FindAutocompletePredictionsRequest
        ): Task<FindAutocompletePredictionsResponse> =
            Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))

        override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
            Tasks.forException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, "Places service not reachable")))
    }
}
