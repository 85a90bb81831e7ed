/*
 * Builds a Retrofit implementation of CoreApi on the given OkHttpClient and keeps it in a
 * ServiceHolder. Gson converts bodies, and the call adapter in the companion subscribes every call
 * on Schedulers.io().
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import app.login.LoginSettings
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

class CoreServiceProviderImpl @Inject constructor(client: OkHttpClient, buildConfig: LoginSettings) : CoreServiceProvider {
    private val coreApi: ServiceHolder<CoreApi>

    init {
        // The !! throws NullPointerException when no core URL is set. Retrofit also rejects a base
        // URL whose path does not end in a slash.
        val coreApiService: CoreApi =
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(jsonConverterFactory)
                .client(client)
                .baseUrl(buildConfig.getCoreUrl()!!)
                .build()
                .create(CoreApi::class.java)
        coreApi = ServiceHolder(coreApiService)
    }

    companion object {
        private val jsonConverterFactory: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(
            Schedulers.io()
        )
    }
}
