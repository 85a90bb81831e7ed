// Stand-in for the maker's analytics event schema library (com.valsaro.analytics.events.pojos), which no registry
// serves: the plain event classes the analytics SDK's builders extend and fill, with the members they use.
package com.valsaro.analytics.events.pojos.event.eventdata.analytics

/** One name and value of an event's parameters. */
open class EventParameter {
    var name: String? = null
    var value: String? = null
}

/** Which page view an event refers to. */
open class PageViewReference {
    var viewUuid: String? = null
    var pageUuid: String? = null
    var fetchUuid: String? = null
    var pageType: String? = null
    var pageId: String? = null
    var webviewUrl: String? = null

    fun withViewUuid(viewUuid: String?) = apply { this.viewUuid = viewUuid }
    fun withPageUuid(pageUuid: String?) = apply { this.pageUuid = pageUuid }
    fun withFetchUuid(fetchUuid: String?) = apply { this.fetchUuid = fetchUuid }
    fun withPageType(pageType: String?) = apply { this.pageType = pageType }
    fun withPageId(pageId: String?) = apply { this.pageId = pageId }
    fun withWebviewUrl(webviewUrl: String?) = apply { this.webviewUrl = webviewUrl }
}
