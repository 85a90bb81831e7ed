/*
 * A singleton whose methods each take a finished model and pass its toJson() text to
 * AnalyticsService.send, together with an event name. Callers reach it through getInstance(). The
 * three builder-based methods take the name from the caller and fall back to a fixed one. The page
 * and notification methods always use a fixed name.
 */
package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders

import com.valsaro.analytics.service.AnalyticsService
import com.valsaro.pr.analyticssdk.sdk.event.clickevents.NotificationClickEvent
import com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.PageViewStopModel
import com.valsaro.pr.analyticssdk.sdk.event.page.PageEvent
import com.valsaro.pr.analyticssdk.sdk.event.page.PageViewAdobeModel
import com.valsaro.pr.analyticssdk.sdk.event.page.PageViewStartModel

/** Hands each built event model, as JSON under its event name, to the analytics service. */
class EventRestructuring private constructor() {

    /**
     * If eventType is null, the name becomes "analyticsEvent". lifeCycleEvent and genericEvent
     * fall back the same way, to "lifecycle" and "genericEvent".
     */
    fun analyticsEvent(eventType: String?, model: AnalyticsEventModelBuilder) =
        AnalyticsService.send(eventType ?: "analyticsEvent", model.toJson())

    fun lifeCycleEvent(eventType: String?, model: LifeCycleModelBuilder) =
        AnalyticsService.send(eventType ?: "lifecycle", model.toJson())

    fun genericEvent(eventType: String?, model: GenericEventModelBuilder) =
        AnalyticsService.send(eventType ?: "genericEvent", model.toJson())

    fun notificationClickEvent(event: NotificationClickEvent) = AnalyticsService.send("notificationClick", event.toJson())

    fun pageEvent(event: PageEvent) = AnalyticsService.send("pageEvent", event.toJson())

    fun pageViewStart(event: PageViewStartModel) = AnalyticsService.send("pageViewStart", event.toJson())

    /**
     * The Adobe page view is sent under "pageView", not under a name derived from its model.
     */
    fun pageViewAdobe(event: PageViewAdobeModel) = AnalyticsService.send("pageView", event.toJson())

    fun pageViewStop(event: PageViewStopModel) = AnalyticsService.send("pageViewStop", event.toJson())

    companion object {
        // Created once, when the companion initialises; the private constructor leaves
        // getInstance() as the only way to reach it.
        private val instance = EventRestructuring()

        @JvmStatic
        fun getInstance(): EventRestructuring = instance
    }
}
