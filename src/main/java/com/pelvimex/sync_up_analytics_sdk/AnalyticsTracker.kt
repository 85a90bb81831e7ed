/*
 * Turns typed Scope actions into named analytics events for an EventSink, using the action's
 * string form as the event name. Every public track method wraps its arguments in a Scope action
 * and goes through trackAction. trackAction merges the property maps, stamps the analytics version
 * and the current page name, logs the event, then sends it. setTmoId writes that page name into
 * shared Scope.App2.Application2 state, which every later event reads. RegisteredThings is a
 * separate process-wide lookup from thing or device ids to hardware ids.
 */
package com.pelvimex.sync_up_analytics_sdk

import logging.Logger2

/**
 * Generic analytics tracker
 */
class AnalyticsTracker(
    private val reporter : EventSink,
    private val isDebug : Boolean
) {

    fun trackError(id: String, function: String, error: Throwable)
    {
        trackAction(Scope.Asdk.Authentication.AuthenticationFail(id, function, error))
    }
    fun trackStarted(id: String, function: String)
    {
        trackAction(Scope.Asdk.Authentication.AuthenticationStart(id, function))
    }
    fun trackCompleted(id: String, function: String)
    {
        trackAction(Scope.Asdk.Authentication.AuthenticationSucceed(id, function))
    }

    /**
     * HTTP failure overload: every error-response field is optional and is passed to HttpFail as
     * given, nulls included.
     */
    fun trackError(
        info: Scope.Platform.Http.Info,
        error: Throwable?,

        function: String? = null,
        hardwareId: String? = null,
        errorResponseError: String? = null,
        errorResponseStatus: Int? = null,
        errorResponseMessage: String? = null,
        errorResponseErrorCodes: List<Int>? = null,
        errorResponseException: String? = null,
    )
    {

        trackAction(
            Scope.Platform.Http.HttpFail(
                info,
                error,
                function,
                hardwareId,
                errorResponseError,
                errorResponseStatus,
                errorResponseMessage,
                errorResponseErrorCodes,
                errorResponseException
            )
        )
    }

    fun trackRequest(
        info: Scope.Platform.Http.Info,

        eventId: String? = null,
        function: String? = null,
        hardwareId: String? = null
    )
    {

        // A null eventId adds nothing. Otherwise eventId goes in the extra map, where a same-named
        // key in the action's own properties would override it.
        trackAction(
            Scope.Platform.Http.HttpStart(info, function, hardwareId),
            eventId?.let { mapOf("eventId" to it) } ?: emptyMap()
        )
    }
    fun trackResponse(
        info: Scope.Platform.Http.Info,

        eventId: String? = null,
        function: String? = null,
        hardwareId: String? = null
    )
    {

        trackAction(
            Scope.Platform.Http.HttpSucceed(info, function, hardwareId),
            eventId?.let { mapOf("eventId" to it) } ?: emptyMap()
        )
    }

    fun trackAction(action : Scope.Event2, additionalProperties: Map<String, String> = emptyMap()) {
        val actionName = action.toString()

        // Precedence runs left to right: extra properties beat common ones, and the action's
        // properties beat both. For example, extra {k=1} with action {k=2} sends k=2.
        val properties = merge(commonProperties, additionalProperties, action.properties)

        // Set after the merge, so any caller-supplied analyticsVersion key is replaced.
        properties["analyticsVersion"] = ANALYTICS_VERSION

        val currentPageName = Scope.App2.Application2.instance.currentPageName
        // tmoId is written only when a page name is set; otherwise any tmoId from the merged maps
        // is sent unchanged.
        if (currentPageName != null) {
            properties["tmoId"] = currentPageName
        }

        Logger2.tag("AnalyticsEvent").debug("Action: $actionName Properties: $properties")
        reporter.sendEvent(actionName, properties)
    }

    fun trackPageView(
        id: String,
        type: String,
        pageName : String,

        accountType : String? = null,
        deviceHardwareId : String? = null,
        additionalProperties: Map<String, String> = emptyMap()
    ) {

        // Sent as an ItemClick, with type passed as itemName and the caller's extra properties
        // carried inside the action.
        trackAction(
            action = Scope.App2.Item.ItemClick(
                pageName = pageName,
                hardwareId = deviceHardwareId,
                accountTypeChosen = accountType,
                itemId = id,
                itemName = type,
                additionalProperties = additionalProperties
            ),
            emptyMap()
        )
    }

    fun trackNamedEvent(
        name : String,

        hardwareId : String? = null,
        accountType : String? = null
    ) {
        trackAction(
            action = Scope.App2.Navigate.NavigateEnter(
                targetSystem = name,
                hardwareId = hardwareId,
                accountTypeChosen = accountType,
            ),
            emptyMap()
        )
    }

    fun setTmoId(tmoId : String)
    {
        // Affects only events tracked after this call, because trackAction reads the page name
        // each time.
        Scope.App2.Application2.instance.currentPageName = tmoId
    }


    private val commonProperties = mutableMapOf<String, String>()

    object RegisteredThings {
        val instance get() = this

        data class RegisteredThing(val thingId: String, val deviceId: String, val hardwareId: String)

        private val registeredThings = mutableListOf<RegisteredThing>()

        fun findHardwareIdByDeviceId(deviceId: String): String? =
            registeredThings.firstOrNull { it.deviceId == deviceId }?.hardwareId

        fun findHardwareIdByThingId(thingId: String): String? =
            registeredThings.firstOrNull { it.thingId == thingId }?.hardwareId

        // A null deviceId or hardwareId makes this a no-op. Duplicates are judged on all three
        // fields, so the same thingId with a new hardwareId adds a second entry, and lookups
        // return the earliest match.
        fun register(thingId: String, deviceId: String?, hardwareId: String?) {
            if (deviceId != null && hardwareId != null) {
                val registeredThing = RegisteredThing(thingId, deviceId, hardwareId)
                if (!registeredThings.contains(registeredThing))
                    registeredThings.add(registeredThing)
            }
        }

        fun clear() {
            registeredThings.clear()
        }
    }

    companion object PropertyMerger {
        const val ANALYTICS_VERSION = "1"

        // Later maps override keys of earlier ones
        private fun <K, V> merge(vararg maps: Map<K, V>): MutableMap<K, V> {
            // The capacity is the sum of input sizes, which is an upper bound because overlapping
            // keys collapse. With no maps it is zero and the result is empty.
            val merged = HashMap<K, V>(maps.sumOf { it.size })
            for (map in maps) {
                merged.putAll(map)
            }
            return merged
        }
    }
}
