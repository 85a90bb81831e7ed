package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import app.login.LoginSettings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import sr.g_2

/**
 * Builds the API service for the phone location endpoints.
 */
class PhoneLocationApiProvider @Inject constructor(
    client: OkHttpClient,
    buildConfig: LoginSettings
) : PhoneLocationProvider {

    /**
     * Built once per provider instance. A null phoneLocationBaseUrl throws at construction, so the
     * base URL is required.
     */
    private val service: ServiceHolder<PhoneLocationApiService> = Retrofit.Builder()
        .b(tr.a_2.f())
        .a(jsonMediaType)
        .client(client)
        .baseUrl(buildConfig.phoneLocationBaseUrl!!)
        .build()
        .create(PhoneLocationApiService::class.java)
        .let { ServiceHolder(it) }

    /**
     * Created once and shared by all instances.
     */
    companion object {
        private val jsonMediaType: g_2 = g_2
            .e(hp.a_2.c())
    }
}
