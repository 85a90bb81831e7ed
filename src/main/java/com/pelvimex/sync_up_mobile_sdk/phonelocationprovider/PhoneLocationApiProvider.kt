/*
 * Builds a Retrofit service for the phone location endpoints when constructed, using the injected
 * OkHttpClient, Gson for bodies and an Rx adapter bound to the io scheduler, and wraps the result
 * in a ServiceHolder.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import app.login.LoginSettings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers

/**
 * Builds the API service for the phone location endpoints.
 */
class PhoneLocationApiProvider @Inject constructor(
    client: OkHttpClient,
    buildConfig: LoginSettings
) : PhoneLocationProvider {

    /**
     * Construction throws a NullPointerException if phoneLocationBaseUrl is null, and Retrofit
     * rejects a base URL whose path does not end in '/'.
     */
    private val service: ServiceHolder<PhoneLocationApiService> = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(jsonMediaType)
        .client(client)
        .baseUrl(buildConfig.phoneLocationBaseUrl!!)
        .build()
        .create(PhoneLocationApiService::class.java)
        .let { ServiceHolder(it) }

    companion object {
        /**
         * Calls made through this factory subscribe on Schedulers.io(), so network work leaves the
         * subscribing thread; being in the companion, one factory is shared by every provider
         * instance.
         */
        private val jsonMediaType: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory
            .createWithScheduler(Schedulers.io())
    }
}
