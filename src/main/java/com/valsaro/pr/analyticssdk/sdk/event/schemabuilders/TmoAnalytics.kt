/*
 * All click functions share ClickEventBuilder, which collects fields as text and passes them with
 * the event name to GenericEventModelBuilder.Builder. Every other function returns a builder of
 * another model, already given its event name or page. The object keeps no fields: each call makes
 * a fresh builder. The returned builder carries the event until the caller calls its build().
 */
package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders

import com.valsaro.pr.analyticssdk.sdk.event.clickevents.NotificationClickEvent
import com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.PageViewStopModel
import com.valsaro.pr.analyticssdk.sdk.event.page.PageViewAdobeModel
import com.valsaro.pr.analyticssdk.sdk.event.page.PageViewStartModel
import java.util.UUID

/**
 * The SDK screens' analytics events. Each call starts one event on the SDK's builder for its kind, with the
 * event's fixed fields; the caller adds the optional ones and build() hands the event on (EventRestructuring).
 */
object TmoAnalytics {

    /** A click on a button, icon, switch, card or alert: its fields, recorded as a generic event by build(). */
    class ClickEventBuilder internal constructor(private val name: String) {
        /**
         * Keeps fields in insertion order; for buttonClickEvent that is controlName, pageType,
         * pageId. A later put with the same key replaces the value but keeps the key's first
         * position.
         */
        private val fields = LinkedHashMap<String, String>()

        /**
         * Null values are skipped, so a field passed as null is absent rather than present as
         * "null". Other values are stored via toString(); for example, checked=true becomes
         * "true".
         */
        internal fun put(key: String, value: Any?): ClickEventBuilder = apply { if (value != null) fields[key] = value.toString() }

        /**
         * Each setter returns this builder so calls chain. A setter whose key a factory already
         * set, such as controlName, overwrites that value.
         */
        fun componentId(componentId: String?) = put("componentId", componentId)
        fun action(action: String?) = put("action", action)
        fun controlName(controlName: String?) = put("controlName", controlName)
        fun iconId(iconId: String?) = put("iconId", iconId)
        fun cardId(cardId: String?) = put("cardId", cardId)
        fun cardRenderUuid(cardRenderUuid: String?) = put("cardRenderUuid", cardRenderUuid)
        fun variantId(variantId: String?) = put("variantId", variantId)

        /**
         * Uses the name and the fields as they stand at the moment of the call, so any setters
         * called earlier are included.
         */
        fun build() = GenericEventModelBuilder.Builder(name, fields).build()
    }

    /**
     * Applies the pairs through put in vararg order, so nulls are dropped here too. The builder is
     * returned unbuilt so the caller can add more fields.
     */
    private fun click(name: String, vararg fields: Pair<String, Any?>) =
        ClickEventBuilder(name).apply { fields.forEach { (key, value) -> put(key, value) } }

    @JvmStatic
    fun activityLaunch(activityName: String?): LifeCycleModelBuilder.Builder =
        LifeCycleModelBuilder.Builder(null, "activityLaunch").setActivityClassName(activityName)

    /**
     * Like activityLaunch, it starts with a null page id, but the activity name goes through
     * setActivityDestroy instead of setActivityClassName.
     */
    @JvmStatic
    fun activityDestroy(activityName: String?): LifeCycleModelBuilder.Builder =
        LifeCycleModelBuilder.Builder(null, "activityDestroy").setActivityDestroy(activityName)

    @JvmStatic
    fun alertView(alertTitle: String?): AnalyticsEventModelBuilder.Builder =
        AnalyticsEventModelBuilder.Builder("alertView").setAlertTitle(alertTitle)

    @JvmStatic
    fun buttonClickEvent(controlName: String?, pageType: String?, pageId: String?) =
        click("buttonClick", "controlName" to controlName, "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun iconClickEvent(iconName: String?, pageType: String?, pageId: String?) =
        click("iconClick", "iconName" to iconName, "pageType" to pageType, "pageId" to pageId)

    /**
     * checked is a non-null Boolean, so a switch event always carries "checked" as "true" or
     * "false".
     */
    @JvmStatic
    fun switchClickEvent(switchType: String?, controlName: String?, pageType: String?, checked: Boolean, pageId: String?) =
        click("switchClick", "switchType" to switchType, "controlName" to controlName, "pageType" to pageType,
            "checked" to checked, "pageId" to pageId)

    @JvmStatic
    fun cardClickEvent(pageType: String?, pageId: String?) = click("cardClick", "pageType" to pageType, "pageId" to pageId)

    @JvmStatic
    fun alertClickEvent(alertMessage: String?, controlName: String?, pageType: String?, pageId: String?) =
        click("alertClick", "alertMessage" to alertMessage, "controlName" to controlName, "pageType" to pageType,
            "pageId" to pageId)

    @JvmStatic
    fun notificationClickEvent(notificationTitle: String?): NotificationClickEvent.Builder =
        NotificationClickEvent.Builder(notificationTitle)

    /** The session id is the foreground's UUID; a first launch starts the session. */
    @JvmStatic
    fun foregroundStartEvent(sessionId: String?, firstLaunch: Boolean): LifeCycleModelBuilder.Builder =
        LifeCycleModelBuilder.Builder(null, "foregroundStart").setForegroundUUID(sessionId?.let(UUID::fromString))
            .setIsSessionStarted(firstLaunch).setForegroundStart()

    /**
     * A non-null sessionId must be UUID text, because UUID.fromString throws
     * IllegalArgumentException on anything else. A null sessionId gives a null foreground UUID.
     */
    @JvmStatic
    fun foregroundStopEvent(sessionId: String?): LifeCycleModelBuilder.Builder =
        LifeCycleModelBuilder.Builder(null, "foregroundStop").setForegroundUUID(sessionId?.let(UUID::fromString))
            .setForegroundStop()

    /**
     * The page-view builders take pageType before pageId, while pageFetchStart takes pageId first;
     * check the argument order when swapping calls.
     */
    @JvmStatic
    fun pageViewStart(pageType: String?, pageId: String?) = PageViewStartModel.Builder(pageType, pageId)

    @JvmStatic
    fun pageViewStop(pageType: String?, pageId: String?) = PageViewStopModel.Builder(pageType, pageId)

    @JvmStatic
    fun pageViewAdobe(pageType: String?, pageId: String?) = PageViewAdobeModel.Builder(pageType, pageId)

    /**
     * The page id goes to the constructor; the page type is set afterwards, and pageFetchStop sets
     * none.
     */
    @JvmStatic
    fun pageFetchStart(pageId: String?, pageType: String?): LifeCycleModelBuilder.Builder =
        LifeCycleModelBuilder.Builder(pageId, "pageFetchStart").setPagetype(pageType).setPageFetchStart()

    /**
     * statusCode is an Int, so a fetch stop always carries a code, while status may be null.
     */
    @JvmStatic
    fun pageFetchStop(pageId: String?, statusCode: Int, status: String?): LifeCycleModelBuilder.Builder =
        LifeCycleModelBuilder.Builder(pageId, "pageFetchStop").setPageFetchStop(statusCode, status)

    /** The attempt's name is its login type and the flow its token type; an attempt starts a login transaction. */
    @JvmStatic
    fun userLoginAttempt(attemptName: String?, flow: String?): AnalyticsEventModelBuilder.Builder =
        AnalyticsEventModelBuilder.Builder("userLoginAttempt").setLoginType(attemptName).setTokenType(flow).createLoginTransId()

    /** As the attempt; the outcome's time is the time the event is recorded. */
    @JvmStatic
    fun userLoginOutcome(outcomeName: String?, flow: String?, success: Boolean, time: Long): AnalyticsEventModelBuilder.Builder =
        AnalyticsEventModelBuilder.Builder("userLoginOutcome").setLoginType(outcomeName).setTokenType(flow).setLoginSucceeded(success)
}
