// Stand-in for the maker's analytics event schema library (page view events), which no registry serves.
package com.valsaro.analytics.events.pojos.event.eventdata.analytics.activity

import com.valsaro.analytics.events.pojos.event.eventdata.analytics.PageViewReference

/** A page view's start. */
open class PageViewStart

/** A page view's end: the page it ends and how long it was shown. */
open class PageViewStop {
    var componentId: String? = null
    var sourcePageViewReference: PageViewReference? = null
    open var duration: Long? = null
}
