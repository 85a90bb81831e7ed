package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders;

import com.valsaro.analytics.events.pojos.event.eventdata.analytics.PageViewReference;

import java.util.UUID;

/**
 * The type PageReferenceBuilder is utilized to build the page view reference object.
 *
 */

class PageReferenceBuilder extends PageViewReference {

	/**
	 * Returns an initialised object of type PageReferenceBuilder for further use.
	 * @param viewuuid - the view UUID
	 * @param pageId, represents the pageId name
	 * @param fetchUUID
	 * @param pageUUID
	 * @return PageReferenceBuilder object to be used furher
	 */
	public static PageReferenceBuilder builder(final UUID viewuuid, final String pageId, final UUID fetchUUID, final UUID pageUUID){
		// The only way to create one, since the constructor is private.
		return new PageReferenceBuilder( viewuuid, pageId, fetchUUID, pageUUID);
	}

	private PageReferenceBuilder(final UUID viewuuid, final String pageId, final UUID fetchUUID, final UUID pageUUID) {
		// The view UUID is left unset when null.
		if(viewuuid != null) {
			setViewUuid(viewuuid.toString());
		}
		setPageId(pageId);
		// A null page UUID becomes a single space, while a null fetch UUID stays null, so code
		// checking the page UUID for null never sees it.
		setPageUuid(pageUUID != null ? pageUUID.toString() : " ");
		setFetchUuid(fetchUUID != null ? fetchUUID.toString() : null);
	}

}
