package com.valsaro.syncuptag.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import apioptions.RequestOverrides
import javax.inject.Inject

class ApiDataServiceProvider @Inject constructor(trackerApiService: TrackerApiService) :
    DismissSosProvider {

    /**
     * One holder wraps the injected service, and every call hands it the per-call overrides, which
     * may be null.
     */
    private val apiService: ServiceHolder<TrackerApiService> = ServiceHolder(trackerApiService)

    // The holder applies the response strategy and the io / main thread schedulers
    override fun dismissSOS(thingId: String, overrides: RequestOverrides?): yo.a_2 = apiService(overrides) {
        dismissSos(
            thingId
        )
    }
}
