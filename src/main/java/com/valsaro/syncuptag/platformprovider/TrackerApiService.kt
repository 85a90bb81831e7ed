package com.valsaro.syncuptag.platformprovider

import ur.p_2
import ur.s_2

interface TrackerApiService{
    /**
     * The thingId argument fills the {thingId} placeholder in this path.
     */
    @p_2("v1/things/{thingId}/sos/dismiss")
    fun dismissSos(@s_2("thingId") thingId: String): yo.a_2}
