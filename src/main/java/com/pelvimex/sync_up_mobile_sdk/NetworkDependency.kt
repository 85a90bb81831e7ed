/*
 * Dagger module that builds one shared OkHttpClient and passes it to the Core, phone-location,
 * platform and tracker providers, so every call they make goes through the same interceptor chain.
 * provideOkHttpClient assembles that chain from LoginSettings flags and injected collaborators,
 * while the login provider is built without the client. Every binding is @Singleton, so within a
 * component each provider method runs at most once and its result is reused. The HTTP logging
 * interceptor is created once with the object, and its output goes to AppLogger.
 */
package com.pelvimex.sync_up_mobile_sdk

import android.content.Context
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProviderImpl
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationApiProvider
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformDataProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.AnalyticsInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.AnnotationTagInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.AuthorizationInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.CacheInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.ChuckerProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.DemoModeInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.EventBusInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.MockResponseInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.ProtoBufLogInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RequestSigner
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RetryInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RetryResetInterceptor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.SensitiveDataMasker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.UserAgentInterceptor
import com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerDataProvider
import com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerDataSource
import dagger.Module
import dagger.Provides
import events.NetworkEventBus
import login.LoginProvider
import login.LoginProviderImpl
import storage2.PreferenceJsonStore
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Singleton
import java.util.concurrent.TimeUnit
import logging.AppLogger
import app.login.LoginSettings

@Module
object NetworkDependency {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authModel: AuthModel,
        analytics: AnalyticsTracker,
        authorizer: AuthTokenProvider,
        buildConfig: LoginSettings,
        context: Context,
        protoBufLogMessages: Set<@JvmSuppressWildcards RequestSigner>
    ): OkHttpClient {

        // Allows TLS connections under MODERN_TLS and plain http through CLEARTEXT. A connection
        // not set up within 5 s fails, and after that a single read may wait 60 s and a write 15 s
        // before timing out.
        val builder = OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)

        // Added ahead of the cache, retry and authorization interceptors, so it receives each
        // request before them.
        builder.addInterceptor(DemoModeInterceptor(buildConfig.isDemo))

        // Cache, annotation-tag, retry, authorization, retry-reset, event-bus, analytics and
        // protobuf-log interceptors follow in this order. The !! on getSubscriptionKey makes
        // client construction throw NullPointerException when no key is configured, so nothing
        // that needs the client can be built.
        builder.addInterceptor(
            CacheInterceptor(
                buildConfig.getCacheStoreSize(),
                buildConfig.getCacheExpirationMillis()
            )
        )
            .addInterceptor(AnnotationTagInterceptor())
            .addInterceptor(
                RetryInterceptor(
                    buildConfig.getRetryCount(),
                    buildConfig.getRetryDelayStrategy()
                )
            )
            .addInterceptor(
                AuthorizationInterceptor(
                    authModel,
                    authorizer,
                    buildConfig.getSubscriptionKey()!!,
                    subscriptionKey_pl = buildConfig.getSubscriptionKeyTrackerV2()
                )
            )
            .addInterceptor(RetryResetInterceptor())
            .addInterceptor(EventBusInterceptor(NetworkEventBus))
            .addInterceptor(AnalyticsInterceptor(analytics))
            .addInterceptor(ProtoBufLogInterceptor(SensitiveDataMasker(protoBufLogMessages)))

        // Mock and Chucker interceptors join only when their LoginSettings flags are set, and they
        // sit after ProtoBufLogInterceptor.
        if (buildConfig.isMockResponses()) {
            builder.addInterceptor(MockResponseInterceptor(context))
        }

        if (buildConfig.isChuckerEnabled()) {
            builder.addInterceptor(ChuckerProvider(context).createConfig())
        }

        // Added last, so it gets each request after every other application interceptor has
        // handled it.
        builder.addInterceptor(UserAgentInterceptor(buildConfig.getVersionName()))

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideCoreServiceProvider(
        client: OkHttpClient,
        buildConfig: LoginSettings
    ): CoreServiceProvider {
        // Gets the singleton client, so Core calls pass through the chain built above.
        return CoreServiceProviderImpl(client, buildConfig)
    }

    @Provides
    @Singleton
    fun provideLoginServiceProvider(
        authModel: AuthModel,
        analytics: AnalyticsTracker
    ): LoginProvider {
        // Needs no OkHttpClient, only the auth model and the analytics tracker.
        return LoginProviderImpl(authModel, analytics)
    }

    @Provides
    @Singleton
    fun providePhoneLocationServiceProvider(
        client: OkHttpClient,
        buildConfig: LoginSettings
    ): PhoneLocationProvider {
        return PhoneLocationApiProvider(client, buildConfig)
    }

    @Provides
    @Singleton
    fun providePlatformServiceProvider(
        client: OkHttpClient,
        buildConfig: LoginSettings,
        preferenceSettingsManager: PreferenceJsonStore,
        analytics: AnalyticsTracker
    ): PlatformApi {
        // The platform and tracker providers take the same four arguments, including the shared
        // client and preference store.
        return PlatformDataProvider(client, buildConfig, preferenceSettingsManager, analytics)
    }

    @Provides
    @Singleton
    fun provideTrackerServiceProvider(
        client: OkHttpClient,
        buildConfig: LoginSettings,
        preferenceSettingsManager: PreferenceJsonStore,
        analytics: AnalyticsTracker
    ): TrackerDataSource {
        return TrackerDataProvider(client, buildConfig, preferenceSettingsManager, analytics)
    }

    private val loggingInterceptor: Interceptor = run {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                AppLogger.withTag("OkHttp").log(message)
            }

        })

        // BASIC logs only the request line and the response status, timing and body size, with no
        // headers or bodies. Each line is written to AppLogger under the tag OkHttp.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        interceptor
    }
}
