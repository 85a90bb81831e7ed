package com.valsaro.syncuptag.platformprovider

import io.reactivex.Completable
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2

interface TrackerApiService{
    /**
     * The thingId argument fills the {thingId} placeholder in this path.
     */
    @p_2("v1/things/{thingId}/sos/dismiss")
    fun dismissSos(@s_2("thingId") thingId: String): Completable}
