/*
 * Posts a started event before the call and a completed event carrying the response after it. If
 * the call throws, no completed event is posted.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import events.RequestCompletedEvent
import events.RequestStartedEvent
import okhttp3.Interceptor
import org.greenrobot.eventbus.EventBus
import okhttp3.Response

class EventBusInterceptor(private val eventBus: EventBus) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    eventBus.post(RequestStartedEvent(request = request))

    val response = chain.proceed(request)

    eventBus.post(RequestCompletedEvent(response = response))

    return response
  }
}
