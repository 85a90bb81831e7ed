package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders

import logging.Logger

/**
 * The SDK screens' analytics events. Each call starts one event with its fixed fields; the
 * builder adds the optional ones and build() records the event. Recording hands the event name
 * and its fields to the app's log under the "TmoAnalytics" tag; no analytics service is reached
 * from here.
 */
object TmoAnalytics {

    /** One event being put together: its name and its fields, in the order they were set. */
    class EventBuilder internal constructor(private val name: String) {
        private val fields = LinkedHashMap<String, String?>()

        internal fun put(key: String, value: Any?): EventBuilder = apply { fields[key] = value?.toString() }

        fun componentId(componentId: String?) = put("componentId", componentId)
        fun alertMessage(alertMessage: String?) = put("alertMessage", alertMessage)
        fun setAlertTitle(alertTitle: String?) = put("alertTitle", alertTitle)
        fun setPageId(pageId: String?) = put("pageId", pageId)
        fun action(action: String?) = put("action", action)
        fun controlName(controlName: String?) = put("controlName", controlName)
        fun iconId(iconId: String?) = put("iconId", iconId)
        fun cardId(cardId: String?) = put("cardId", cardId)
        fun cardRenderUuid(cardRenderUuid: String?) = put("cardRenderUuid", cardRenderUuid)
        fun variantId(variantId: String?) = put("variantId", variantId)
        fun notificationBody(notificationBody: String?) = put("notificationBody", notificationBody)
        fun notificationDestination(destination: String?) = put("notificationDestination", destination)
        fun setLoginFailReason(reason: String?) = put("loginFailReason", reason)

        /** Records the event and returns its fields. */
        fun build(): Map<String, String?> {
            val event = LinkedHashMap(fields)
            Logger.tag("TmoAnalytics").d("%s %s", name, event)
            return event
        }
    }

    private fun event(name: String, vararg fields: Pair<String, Any?>) =
        EventBuilder(name).apply { fields.forEach { (key, value) -> put(key, value) } }

    @JvmStatic
    fun activityLaunch(activityName: String?) = event("activityLaunch", "activityName" to activityName)

    @JvmStatic
    fun activityDestroy(activityName: String?) = event("activityDestroy", "activityName" to activityName)

    @JvmStatic
    fun alertView(alertTitle: String?) = event("alertView", "alertTitle" to alertTitle)

    @JvmStatic
    fun buttonClickEvent(controlName: String?, pageType: String?, pageId: String?) =
        event("buttonClick", "controlName" to controlName, "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun iconClickEvent(iconName: String?, pageType: String?, pageId: String?) =
        event("iconClick", "iconName" to iconName, "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun switchClickEvent(switchType: String?, controlName: String?, pageType: String?, checked: Boolean, pageId: String?) =
        event("switchClick", "switchType" to switchType, "controlName" to controlName, "pageType" to pageType,
            "checked" to checked, "pageId" to pageId)

    @JvmStatic
    fun cardClickEvent(pageType: String?, pageId: String?) =
        event("cardClick", "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun notificationClickEvent(notificationTitle: String?) =
        event("notificationClick", "notificationTitle" to notificationTitle)

    @JvmStatic
    fun foregroundStartEvent(sessionId: String?, firstLaunch: Boolean) =
        event("foregroundStart", "sessionId" to sessionId, "firstLaunch" to firstLaunch)

    @JvmStatic
    fun foregroundStopEvent(sessionId: String?) = event("foregroundStop", "sessionId" to sessionId)

    @JvmStatic
    fun pageViewStart(pageType: String?, pageId: String?) =
        event("pageViewStart", "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun pageViewStop(pageType: String?, pageId: String?) =
        event("pageViewStop", "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun pageViewAdobe(pageType: String?, pageId: String?) =
        event("pageView", "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun pageFetchStart(pageId: String?, pageType: String?) =
        event("pageFetchStart", "pageId" to pageId, "pageType" to pageType)

    @JvmStatic
    fun pageFetchStop(pageId: String?, statusCode: Int, status: String?) =
        event("pageFetchStop", "pageId" to pageId, "statusCode" to statusCode, "status" to status)

    @JvmStatic
    fun userLoginAttempt(attemptName: String?, flow: String?) =
        event("userLoginAttempt", "attemptName" to attemptName, "flow" to flow)

    @JvmStatic
    fun userLoginOutcome(outcomeName: String?, flow: String?, success: Boolean, time: Long) =
        event("userLoginOutcome", "outcomeName" to outcomeName, "flow" to flow, "success" to success, "time" to time)

    @JvmStatic
    fun alertClickEvent(alertMessage: String?, controlName: String?, pageType: String?, pageId: String?) =
        event("alertClick", "alertMessage" to alertMessage, "controlName" to controlName, "pageType" to pageType,
            "pageId" to pageId)
}
