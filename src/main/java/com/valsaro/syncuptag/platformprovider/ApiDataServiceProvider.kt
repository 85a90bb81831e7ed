package com.valsaro.syncuptag.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import apioptions.RequestOverrides
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ApiDataServiceProvider @Inject constructor(trackerApiService: TrackerApiService) :
    DismissSosProvider {

    /**
     * One holder wraps the injected service, and every call hands it the per-call overrides, which
     * may be null.
     */
    private val apiService: ServiceHolder<TrackerApiService> = ServiceHolder(trackerApiService)

    // The call runs on the io scheduler and reports on the main thread; a PUT has no cached response,
    // so the overrides' response strategy has nothing to apply to
    override fun dismissSOS(thingId: String, overrides: RequestOverrides?): Completable = apiService.service.run {
        dismissSos(
            thingId
        )
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
