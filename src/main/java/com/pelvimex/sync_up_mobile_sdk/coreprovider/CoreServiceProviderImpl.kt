package com.pelvimex.sync_up_mobile_sdk.coreprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import app.login.LoginSettings
import io.reactivex.schedulers.Schedulers as AppSchedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as RxCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory as ModelConverterFactory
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
