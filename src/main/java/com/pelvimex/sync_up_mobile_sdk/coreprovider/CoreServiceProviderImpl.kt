package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import app.login.LoginSettings
import schedulers.AppSchedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import rxadapter.RxCallAdapterFactory
import converter.ModelConverterFactory
import javax.inject.Inject

class CoreServiceProviderImpl @Inject constructor(client: OkHttpClient, buildConfig: LoginSettings) : CoreServiceProvider {
    private val coreApi: ServiceHolder<CoreApi>

    init {
        val coreApiService: CoreApi =
            Retrofit.Builder()
                .addConverterFactory(ModelConverterFactory.create())
                .addCallAdapterFactory(jsonConverterFactory)
                .client(client)
                .baseUrl(buildConfig.getCoreUrl()!!)
                .build()
                .create(CoreApi::class.java)
        coreApi = ServiceHolder(coreApiService)
    }

    companion object {
        private val jsonConverterFactory: RxCallAdapterFactory = RxCallAdapterFactory.createWithScheduler(
            AppSchedulers.io()
        )
    }
}
