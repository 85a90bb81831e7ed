package analytics

import com.pelvimex.sync_up_ui_sdk.model.Action
import com.pelvimex.sync_up_ui_sdk.model.AnalyticsItem

/** The event-bus event for one tracked user action on [item]. */
class AnalyticsEvent(val item: AnalyticsItem) {

    fun eventType(): EventType = EventType(item)

    /** The item's fields as the subscribers read them: action, label (name), position (id), page. */
    class EventType(private val item: AnalyticsItem) {
        fun action(): Action = item.action
        fun label(): String? = item.name
        fun position(): String? = item.id
        fun pageName(): String? = item.pageName
    }
}
