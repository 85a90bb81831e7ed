/*
 * Builds the tracker network service and sets up analytics at construction time. The companion
 * holds one Gson, with the model type adapters, and one Rx call adapter, and all instances share
 * both. init creates a Retrofit TrackerApi behind a ServiceHolder from the injected OkHttpClient
 * and base URL. It then reads a stored tmoId from the default shared preferences, decodes it with
 * the store's Gson, and passes it to analytics only when tracking is enabled.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.THING_FACTORY
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.ONBOARD_THING_FACTORY
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.UPDATE_THING_FACTORY
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.getLocationHistoryFactory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.SEND_INVITE_FACTORY
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import javax.inject.Inject
import app.login.LoginSettings
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
import storage2.PreferenceJsonStore
import syncup.TrackerApi

class TrackerDataProvider @Inject constructor(client: OkHttpClient,
                                              private val buildConfig: LoginSettings,
                                              private val preferenceSettingsManager: PreferenceJsonStore,
                                              private val analytics: AnalyticsTracker) : TrackerDataSource {

    companion object {
        /**
         * Responses are decoded with these type adapter factories, so model types that need one
         * must be registered here.
         */
        private val gson = GsonBuilder()
            .registerTypeAdapterFactory(getLocationHistoryFactory)
            .registerTypeAdapterFactory(SEND_INVITE_FACTORY)
            .registerTypeAdapterFactory(THING_FACTORY)
            .registerTypeAdapterFactory(ONBOARD_THING_FACTORY)
            .registerTypeAdapterFactory(UPDATE_THING_FACTORY)
            .create()
        /**
         * With this adapter, Retrofit subscribes the returned Rx types on Schedulers.io(), so
         * callers need not add subscribeOn for network work.
         */
        private val ioScheduler = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    private val trackerService: ServiceHolder<TrackerApi>

    init {
        // The !! throws NullPointerException when baseUrl is null. Retrofit also rejects a base
        // URL whose path does not end in a slash, so a bad setting fails construction.
        trackerService = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ioScheduler)
            .client(client)
            .baseUrl(buildConfig.baseUrl!!)
            .build()
            .create(TrackerApi::class.java)
            .let { trackerV2ApiService -> ServiceHolder(trackerV2ApiService) }

        // the stored tmoId is kept as JSON
        val storedTmoId = PreferenceManager.getDefaultSharedPreferences(preferenceSettingsManager.getContext())
            .getString("tmoId", null)
        val tmoId: String?
        tmoId = if (storedTmoId != null) {
            // The stored value is JSON, so a quoted string such as "abc" decodes to abc. Malformed
            // JSON makes Gson throw here, inside the constructor.
            preferenceSettingsManager.getGson().fromJson(storedTmoId, String::class.java)
        } else {
            null
        }

        // Both conditions are needed: a missing stored id or disabled tracking leaves analytics
        // untouched.
        if (tmoId != null && buildConfig.trackingEnabled) {
            analytics.setTmoId(tmoId)
        }
    }
}
