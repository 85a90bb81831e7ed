/*
 * Declares app-wide Dagger singletons: a Retrofit tracker API over the injected OkHttpClient, a
 * LoginSettings binding whose debug flag configures the analytics tracker, default shared
 * preferences, and the Application exposed as Context. Analytics events go through a private sink
 * that logs them and forwards them to App Center.
 */
package com.valsaro.syncuptag.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.login.LoginSettings
import com.microsoft.appcenter.analytics.Analytics
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_analytics_sdk.EventSink
import com.valsaro.syncuptag.platformprovider.TrackerApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import nn.NetworkChecker
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class ApplicationModule {

    @Provides
    @Singleton
    fun provideApiService(okHttpClient: OkHttpClient): TrackerApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("syncup.baseUrl", "https://api.example/") + "tracker/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

        return retrofit.create(TrackerApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideBuildConfig(): LoginSettings {
        return NetworkChecker()
    }

    @Provides
    @Singleton
    fun provideAnalytics(buildConfigProvider: LoginSettings): AnalyticsTracker {
        // The debug flag is read once, when the singleton is created.
        return AnalyticsTracker(AnalyticsEventSender(), buildConfigProvider.isDebugMode())
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context?): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * Each event is logged through Timber before it is passed unchanged to App Center
     * Analytics.trackEvent.
     */
    private class AnalyticsEventSender : EventSink {
        override fun sendEvent(eventName: String, properties: Map<String, String>) {
            Timber.d("%s: %s", eventName, properties)
            Analytics.trackEvent(eventName, properties)
        }
    }
}
