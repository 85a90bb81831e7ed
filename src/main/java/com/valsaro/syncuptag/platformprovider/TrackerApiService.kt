/*
 * Retrofit endpoint that dismisses a thing's SOS by PUT, its id filling the path.
 */
package com.valsaro.syncuptag.platformprovider

import io.reactivex.Completable
import retrofit2.http.PUT
import retrofit2.http.Path

interface TrackerApiService{
    @PUT("v1/things/{thingId}/sos/dismiss")
    fun dismissSos(@Path("thingId") thingId: String): Completable}
