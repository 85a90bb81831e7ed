package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

class ChuckerProvider(private val context: Context) {

    /**
     * Builds a Chucker interceptor that records traffic without showing a notification and keeps
     * it with no expiry. The Auth-Token and Bearer header values are masked.
     */
    fun createConfig(): ChuckerInterceptor {
        // Create a Chucker collector
        val collector = ChuckerCollector(
            context = context,
            // Toggles visibility of the notification
            showNotification = false,
            // Allows to customize the retention period of collected data
            retentionPeriod = RetentionManager.Period.FOREVER
        )

        // Create the Interceptor
        return ChuckerInterceptor.Builder(context)
            // The previously created Collector
            .collector(collector)
            // List of headers to replace with ** in the Chucker UI
            .redactHeaders("Auth-Token", "Bearer")
            // Read the whole response body even when the client does not consume the response completely.
            .alwaysReadResponseBody(true)
            .build()
    }
}
