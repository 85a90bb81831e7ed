// Stand-in for the maker's analytics event schema library (lifecycle events), which no registry serves.
package com.valsaro.analytics.events.pojos.event.eventdata.analytics.lifecycle

/** An app, activity or page lifecycle event of one component. */
open class LifecycleEvent {
    var componentId: String? = null
}
