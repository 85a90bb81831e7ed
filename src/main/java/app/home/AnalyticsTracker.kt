/*
 * Wraps the action, name, id, type and page name in an AnalyticsItem inside an AnalyticsEvent and
 * posts it on the default EventBus for any registered subscriber.
 */
package app.home

import analytics.AnalyticsEvent
import com.pelvimex.sync_up_ui_sdk.model.Action
import com.pelvimex.sync_up_ui_sdk.model.AnalyticsItem
import com.pelvimex.sync_up_ui_sdk.model.Type
import org.greenrobot.eventbus.EventBus

/**
 * Posts analytics events to the event bus.
 */
object AnalyticsTracker {

    fun track(action: Action, name: String?, id: String?,
              type: Type?, pageName: String?) {
        EventBus.getDefault().post(
            AnalyticsEvent(AnalyticsItem(action, name, id, type, pageName)))
    }
}
