// Stand-in for the maker's analytics event schema library (user actions), which no registry serves.
package com.valsaro.analytics.events.pojos.event.eventdata.analytics.useraction

import com.valsaro.analytics.events.pojos.event.eventdata.analytics.EventParameter

/** A tap on a notification: its title, body, destination and data. */
open class NotificationClick {
    var notificationTitle: String? = null
    var notificationBody: String? = null
    var notificationDestination: String? = null
    var notificationData: List<EventParameter>? = null
}
