package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders;

import com.valsaro.analytics.events.pojos.event.eventdata.analytics.PageViewReference;
import com.valsaro.analytics.events.pojos.event.eventdata.analytics.activity.PageViewStop;
import com.valsaro.pr.analyticssdk.sdk.event.page.PageUUID;
import com.valsaro.pr.analyticssdk.utils.Utils;

import java.util.UUID;

/**
 * The type PageViewStopBuilder is utilized to build the pageViewStop event object.
 *
 */
class PageViewStopBuilder extends PageViewStop {

	/**
	 * Instances come only from builder().
	 */
	private PageViewStopBuilder() {
		//intentionally empty
	}

	/**
	 * Returns an initialised object of type PageViewStopBuilder.
	 *
	 * @return PageViewStopBuilder type
	 */
	public static PageViewStopBuilder builder() {
		return new PageViewStopBuilder();

	}


	/**
	 * Stores the components Id information.
	 *
	 * @param componentId representing the components ID
	 */
	void setComponentIdInfo(final String componentId) {
		setComponentId(componentId);
	}

	/**
	 * Stores the page identity information.
	 *
	 * @param pageReference defines the page identity parameters using the PageReferenceBuilder class
	 */

	void setPageIdentityBuilder(final PageReferenceBuilder pageReference) {
		// This is the page UUID that LifeCycleModelBuilder's setPageFetchStart stored under this
		// pageId.
		final UUID uuid = PageUUID.getInstance().getPageUUID(pageReference.getPageId());
		// Describes the case where no page was fetched under this pageId.
		final String NULL_POINTER_EXCEPTION = "NullPointerException, returning PageUUID as null because the name of the page doesn't match any fetched page";

		// When no page UUID is stored, the page UUID is whatever Utils.throwErrorForToString
		// yields for this class name and message.
		setSourcePageViewReference(new PageViewReference()
				.withViewUuid(pageReference.getViewUuid())
				.withPageUuid(uuid != null ? uuid.toString() : Utils.throwErrorForToString(getClass().getName(), NULL_POINTER_EXCEPTION))
				.withFetchUuid(pageReference.getFetchUuid())
				.withPageType(pageReference.getPageType())
				.withPageId(pageReference.getPageId())
				.withWebviewUrl(pageReference.getWebviewUrl()));
	}

	/**
	 * Stores the duration of page Views.
	 *
	 * @param duration defines the time in consideration.
	 */
	void setPageViewDuration(final Long duration) {
		setDuration(duration);
	}
}
