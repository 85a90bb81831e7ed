package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.pr.analyticssdk.sdk.event.CardTreatment;
import com.valsaro.pr.analyticssdk.sdk.event.page.PageUUID;

import java.util.UUID;

/**
 * The type Life cycle model builder.
 */
public class LifeCycleModelBuilder {

	/**
	 * These mirror the builder's fields and are all that toJson writes; eventType and the timing
	 * state stay in the builder.
	 */
	private String cardId;
	private String cardRenderUuid;
	private String variantId;
	private Long duration;
	private boolean downloadState;
	private String pageId;
	private String pageType;
	private int statusCode;
	private String statusReason;
	private UUID foregroundUUID;
	private boolean isSessionStarted;
	private String activityClassName;
	private UUID serviceUUID;
	private UUID cardUUID;
	private String deepLinkRedirect;
	private String deepLinkDestination;
	private String clientEventUUID;
	private String cardBackground;
	private String webUrl;
	private String componentId;
	private String extCampaignId;

	/**
	 * Instantiates a new Life cycle model builder.
	 *
	 * @param builder the builder
	 */
	LifeCycleModelBuilder(final Builder builder) {

		cardId = Builder.getCardId3(builder);
		cardRenderUuid = Builder.getCardRenderUuid2(builder);
		this.variantId = Builder.getVariantId3(builder);
		this.duration = Builder.getDuration3(builder);
		this.downloadState = Builder.isDownloadState2(builder);
		this.pageId = Builder.getPageId7(builder);
		this.pageType = Builder.getPageType6(builder);
		this.statusCode = Builder.getStatusCode2(builder);
		this.statusReason = Builder.getStatusReason2(builder);
		this.foregroundUUID = Builder.getForegroundUUID(builder);
		this.isSessionStarted = Builder.isSessionStarted2(builder);
		this.activityClassName = Builder.getActivityClassName2(builder);
		this.serviceUUID = Builder.getServiceUUID(builder);
		this.cardUUID = Builder.getCardUUID(builder);
		this.deepLinkRedirect = Builder.getDeepLinkRedirect2(builder);
		this.deepLinkDestination = Builder.getDeepLinkDestination2(builder);
		this.clientEventUUID = Builder.getClientEventUUID2(builder);
		this.cardBackground = Builder.getCardBackground3(builder);
		this.webUrl = Builder.getWebUrl2(builder);
		this.activityClassName = activityClassName;
		this.componentId = Builder.getComponentId3(builder);
		this.extCampaignId = Builder.getExternalCampaignId2(builder);

	}

	/**
	 * Gets activity class name.
	 *
	 * @return the activity class name
	 */
	public String getActivityClassName() {
		return activityClassName;
	}

	/**
	 * Gets card background.
	 *
	 * @return the card background
	 */
	public String getCardBackground() {
		return cardBackground;
	}

	/**
	 * Gets card id.
	 *
	 * @return the card id
	 */
	public String getCardId() {
		return cardId;
	}

	/**
	 * Gets card render uuid.
	 *
	 * @return the card render uuid
	 */
	public String getCardRenderUuid() {
		return cardRenderUuid;
	}

	/**
	 * Gets client event uuid.
	 *
	 * @return the client event uuid
	 */
	public String getClientEventUUID() {
		return clientEventUUID;
	}

	/**
	 * gets component id.
	 *
	 * @return the component id
	 */
	public String getComponentId() {
		return componentId;
	}

	/**
	 * Gets deep link destination.
	 *
	 * @return the deep link destination
	 */
	public String getDeepLinkDestination() {
		return deepLinkDestination;
	}

	/**
	 * Gets deep link redirect.
	 *
	 * @return the deep link redirect
	 */
	public String getDeepLinkRedirect() {
		return deepLinkRedirect;
	}

	/**
	 * Gets download state.
	 *
	 * @return the download state
	 */
	public boolean getDownloadState() {
		return downloadState;
	}

	/**
	 * Get duration.
	 *
	 * @return Duration
	 */
	public Long getDuration() {
		return duration;
	}

	/**
	 * Get external campaign id.
	 *
	 * @return external campaign id
	 */
	public String getExternalCampaignId() {
		return extCampaignId;
	}

	/**
	 * Gets page id.
	 *
	 * @return the page id
	 */
	public String getPageId() {
		return pageId;
	}

	/**
	 * Gets page type.
	 *
	 * @return the page type
	 */
	public String getPageType() {
		return pageType;
	}

	/**
	 * Get session started boolean.
	 *
	 * @return Booelan
	 */
	public boolean getSessionStarted() {
		return isSessionStarted;
	}

	/**
	 * Gets status code.
	 *
	 * @return the status code
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * Gets status reason.
	 *
	 * @return the status reason
	 */
	public String getStatusReason() {
		return statusReason;
	}

	/**
	 * Gets variant id.
	 *
	 * @return the variant id
	 */
	public String getVariantId() {
		return variantId;
	}

	/**
	 * Gets web url.
	 *
	 * @return the web url
	 */
	public String getWebUrl() {
		return webUrl;
	}

	/**
	 * Is download state.
	 *
	 * @return Boolean
	 */
	public boolean isDownloadState() {
		return downloadState;
	}

	/**
	 * Is session started.
	 *
	 * @return Boolean
	 */
	public boolean isSessionStarted() {
		return isSessionStarted;
	}

	/**
	 * To json json object.
	 *
	 * @return the json object
	 */
	public JsonObject toJson() {
		// Gson skips null fields. The primitive fields downloadState, statusCode and
		// isSessionStarted are always written, defaulting to false, 0 and false.
		final Gson gson = new GsonBuilder().create();
		final String json = gson.toJson(this);
		return (JsonObject) new JsonParser().parse(json);
	}

	/**
	 * The type Builder.
	 */
	public static class Builder {
		private String cardId;
		private String cardRenderUuid;
		private String variantId;
		private Long duration;
		private boolean downloadState;
		private String pageId;
		private String pageType;
		private int statusCode;
		private String statusReason;
		private UUID foregroundUUID;
		private boolean isSessionStarted;
		private String activityClassName;
		private UUID serviceUUID;
		private UUID cardUUID;
		private String deepLinkRedirect;
		private String deepLinkDestination;
		private String clientEventUUID;
		private UUID foreGroundUUID;
		private String viewUUID;
		private String cardBackground;
		private String webUrl;
		private String eventType;
		private String componentId;
		/**
		 * A single PageUUID instance shared by every builder. A start recorded on one builder can
		 * be stopped on another that uses the same UUID or name.
		 */
		private PageUUID pageUUID = PageUUID.getInstance();
		/**
		 * Used as the duration when no start time was recorded.
		 */
		private long DEFAULT_DURATION = 0;
		private String extCampaignId;

		/**
		 * Instantiates a new Builder.
		 */
		public Builder() {
		}

		/**
		 * Instantiates a new Builder.
		 *
		 * @param pageId    the page id
		 * @param eventType the event type
		 */
		public Builder(final String pageId, final String eventType) {
			this.pageId = pageId;
			this.eventType = eventType;
		}

		static String getActivityClassName2(final Builder builder) {
			return builder.activityClassName;
		}

		static String getCardBackground3(final Builder builder) {
			return builder.cardBackground;
		}

		static String getCardId3(final Builder builder) {
			return builder.cardId;
		}

		static String getCardRenderUuid2(final Builder builder) {
			return builder.cardRenderUuid;
		}

		static UUID getCardUUID(final Builder builder) {
			return builder.cardUUID;
		}

		static String getClientEventUUID2(final Builder builder) {
			return builder.clientEventUUID;
		}

		static String getComponentId3(final Builder builder) {
			return builder.componentId;
		}

		/**
		 * Milliseconds since the start recorded for this UUID. For example, a start at 1000 read
		 * at 1450 gives 450. If no start was recorded, the result is 0 rather than null.
		 */
		private Long getTime(final UUID uuid) {
			final Long startTime;
			startTime = pageUUID.getTime(uuid);
			if (startTime != null) {
				return (System.currentTimeMillis() - startTime);
			}
			return DEFAULT_DURATION;
		}

		static String getDeepLinkDestination2(final Builder builder) {
			return builder.deepLinkDestination;
		}

		static String getDeepLinkRedirect2(final Builder builder) {
			return builder.deepLinkRedirect;
		}

		static boolean isDownloadState2(final Builder builder) {
			return builder.downloadState;
		}

		static Long getDuration3(final Builder builder) {
			return builder.duration;
		}

		static String getExternalCampaignId2(final Builder builder) {
			return builder.extCampaignId;
		}

		static UUID getForegroundUUID(final Builder builder) {
			return builder.foregroundUUID;
		}

		static boolean isSessionStarted2(final Builder builder) {
			return builder.isSessionStarted;
		}

		static String getPageId7(final Builder builder) {
			return builder.pageId;
		}

		static String getPageType6(final Builder builder) {
			return builder.pageType;
		}

		static UUID getServiceUUID(final Builder builder) {
			return builder.serviceUUID;
		}

		static int getStatusCode2(final Builder builder) {
			return builder.statusCode;
		}

		static String getStatusReason2(final Builder builder) {
			return builder.statusReason;
		}

		/**
		 * Each call makes a new UUID for the activity name and starts timing it.
		 * setActivityDestroy(String) later finds the UUID again by that name.
		 */
		private void storeActivityInformation() {
			final UUID tempUUID = UUID.randomUUID();
			pageUUID.setFetchUUID(activityClassName, tempUUID);
			pageUUID.setTimeTracker(tempUUID);
		}

		/**
		 * pageId must already be set, through the constructor, because everything here is keyed by
		 * it; set pageType before this too. setPageFetchStop times from pageFetchUUID.
		 * PageViewStopBuilder reads tempPageUUID back by the same pageId.
		 */
		private void storePageInformation() {
			final UUID pageFetchUUID = UUID.randomUUID();
			final UUID tempPageUUID = UUID.randomUUID();
			pageUUID.setPageIdFromExist(pageId);
			pageUUID.setPageType(pageId, pageType);
			pageUUID.setTimeTracker(pageFetchUUID);
			pageUUID.setFetchUUID(pageId, pageFetchUUID);
			pageUUID.setPageUUID(pageId, tempPageUUID);
		}

		static String getVariantId3(final Builder builder) {
			return builder.variantId;
		}

		static String getWebUrl2(final Builder builder) {
			return builder.webUrl;
		}

		/**
		 * Build.
		 */
		public void build() {
			// The builder is not reset, so every field stays in place if build is called again.
			EventRestructuring.getInstance().lifeCycleEvent(eventType, new LifeCycleModelBuilder(this));
		}

		/**
		 * Set Campaign Id.
		 *
		 * @param campaignId
		 * @return Builder
		 */
		public Builder campaignId(final String campaignId) {
			// The campaign ID goes to the CardTreatment instance, not to a field here, so it never
			// appears in this builder's toJson output.
			CardTreatment.getInstance().setCampaignId(campaignId);
			return this;
		}

		/**
		 * Card Background.
		 *
		 * @param cardBackground
		 * @return Builder
		 */
		public Builder cardBackground(final String cardBackground) {
			this.cardBackground = cardBackground;
			return this;
		}

		/**
		 * Component Id Details.
		 *
		 * @param componentId
		 * @return Builder
		 */
		public Builder componentId(final String componentId) {
			this.componentId = componentId;
			return this;
		}

		/**
		 * Returns the json object.
		 *
		 * @return the json object
		 */
		public JsonObject returnJsonObject() {
			return new LifeCycleModelBuilder(this).toJson();
		}

		/**
		 * Sets activity class name.
		 *
		 * @param activityClassName the activity class name
		 * @return this builder
		 */
		public Builder setActivityClassName(final String activityClassName) {
			// The name must be assigned before storeActivityInformation runs, because that method
			// keys by it.
			this.activityClassName = activityClassName;
			storeActivityInformation();
			return this;
		}

		/**
		 * Sets activity destroy.
		 *
		 * @param activityClassName the activity class name
		 * @return this builder
		 */
		public Builder setActivityDestroy(final String activityClassName) {
			// Pairs with setActivityClassName for the same name, on this builder or any other,
			// through the shared PageUUID.
			duration = getTime(pageUUID.getFetchUUID(activityClassName));
			return this;
		}

		/**
		 * Sets activity destroy.
		 *
		 * @param tempUUID the temp uuid
		 * @return this builder
		 */
		@Deprecated
		public Builder setActivityDestroy(final UUID tempUUID) {
			// The UUID must be the same one passed to setActivityLaunch, or no start time will be
			// found and the duration is 0.
			duration = getTime(tempUUID);
			return this;
		}

		/**
		 * Sets activity launch.
		 *
		 * @param tempUUID the temp uuid
		 * @return this builder
		 */
		@Deprecated
		public Builder setActivityLaunch(final UUID tempUUID) {
			pageUUID.setTimeTracker(tempUUID);
			return this;
		}

		/**
		 * Sets card id.
		 *
		 * @param cardId the card id
		 * @return this builder
		 */
		public Builder setCardId(final String cardId) {
			this.cardId = cardId;
			return this;
		}

		/**
		 * Sets card load start.
		 *
		 * @return this builder
		 */
		public Builder setCardLoadStart() {
			// setCardUUID must come first, because start and stop are both keyed by cardUUID.
			pageUUID.setTimeTracker(cardUUID);
			return this;
		}

		/**
		 * Sets card load stop.
		 *
		 * @return this builder
		 */
		public Builder setCardLoadStop() {
			// Gives 0 when no start was recorded under cardUUID.
			duration = getTime(cardUUID);
			return this;
		}

		/**
		 * Sets card render uuid.
		 *
		 * @param cardRenderUuid the card render uuid
		 * @return this builder
		 */
		public Builder setCardRenderUuid(final String cardRenderUuid) {
			this.cardRenderUuid = cardRenderUuid;
			return this;
		}

		/**
		 * Sets card uuid.
		 *
		 * @param cardUUID the card uuid
		 * @return this builder
		 */
		public Builder setCardUUID(final UUID cardUUID) {
			this.cardUUID = cardUUID;
			return this;
		}

		/**
		 * Sets deep link destination.
		 *
		 * @param deepLinkDestination the deep link destination
		 * @return this builder
		 */
		public Builder setDeepLinkDestination(final String deepLinkDestination) {
			this.deepLinkDestination = deepLinkDestination;
			return this;
		}

		/**
		 * Sets deep link redirect.
		 *
		 * @param deepLinkRedirect the deep link redirect
		 * @return this builder
		 */
		public Builder setDeepLinkRedirect(final String deepLinkRedirect) {
			this.deepLinkRedirect = deepLinkRedirect;
			return this;
		}

		/**
		 * Sets download state.
		 *
		 * @param downloadState the download state
		 * @return this builder
		 */
		public Builder setDownloadState(final boolean downloadState) {
			this.downloadState = downloadState;
			return this;
		}

		/**
		 * Sets duration.
		 *
		 * @param duration the duration
		 * @return this builder
		 */
		public Builder setDuration(final Long duration) {
			this.duration = duration;
			return this;
		}

		/**
		 * Sets event type.
		 *
		 * @param eventType the event type
		 * @return this builder
		 */
		public Builder setEventType(final String eventType) {
			this.eventType = eventType;
			return this;
		}

		/**
		 * Set External Campaign Id
		 *
		 * @param extCampaignId
		 * @return Builder
		 */
		public Builder setExternalCampaignId(final String extCampaignId) {
			this.extCampaignId = extCampaignId;
			return this;
		}

		/**
		 * Sets foreground start.
		 *
		 * @return this builder
		 */
		public Builder setForegroundStart() {
			// Every foreground start gets a fresh client event UUID, which toJson writes.
			clientEventUUID = UUID.randomUUID().toString();
			pageUUID.setTimeTracker(foregroundUUID);
			return this;
		}

		/**
		 * Sets foreground stop.
		 *
		 * @return this builder
		 */
		public Builder setForegroundStop() {
			// Reads the same UUID field that setForegroundStart tracked.
			duration = getTime(foregroundUUID);
			return this;
		}

		/**
		 * Sets foreground uuid.
		 *
		 * @param foregroundUUID the foreground uuid
		 * @return this builder
		 */
		public Builder setForegroundUUID(final UUID foregroundUUID) {
			this.foregroundUUID = foregroundUUID;
			return this;
		}

		/**
		 * Sets is session started.
		 *
		 * @param sessionStarted the is session started
		 * @return this builder
		 */
		public Builder setIsSessionStarted(final boolean sessionStarted) {
			this.isSessionStarted = sessionStarted;
			return this;
		}

		/**
		 * Sets page fetch start.
		 *
		 * @return this builder
		 */
		public Builder setPageFetchStart() {
			storePageInformation();
			return this;
		}

		/**
		 * Sets page fetch stop.
		 *
		 * @param statusCode   the status code
		 * @param statusReason the status reason
		 * @return this builder
		 */
		public Builder setPageFetchStop(final int statusCode, final String statusReason) {
			this.statusCode = statusCode;
			this.statusReason = statusReason;
			// The status is always stored. The duration changes only when a fetch UUID exists for
			// pageId; otherwise it keeps its earlier value, which is null unless setDuration was
			// called.
			if (pageUUID.getFetchUUID(pageId) != null) {
				duration = (getTime(pageUUID.getFetchUUID(pageId)));
			}
			return this;
		}

		/**
		 * Sets pagetype.
		 *
		 * @param pagetype the pagetype
		 * @return this builder
		 */
		public Builder setPagetype(final String pagetype) {
			this.pageType = pagetype;
			return this;
		}

		/**
		 * Sets service start.
		 *
		 * @return this builder
		 */
		public Builder setServiceStart() {
			// setServiceUUID must come first, because start and stop are both keyed by
			// serviceUUID.
			pageUUID.setTimeTracker(serviceUUID);
			return this;
		}

		/**
		 * Sets service stop.
		 *
		 * @return this builder
		 */
		public Builder setServiceStop() {
			duration = getTime(serviceUUID);
			return this;
		}

		/**
		 * Sets service uuid.
		 *
		 * @param serviceUUID the service uuid
		 * @return this builder
		 */
		public Builder setServiceUUID(final UUID serviceUUID) {
			this.serviceUUID = serviceUUID;
			return this;
		}

		/**
		 * Sets variant id.
		 *
		 * @param variantId the variant id
		 * @return this builder
		 */
		public Builder setVariantId(final String variantId) {
			this.variantId = variantId;
			return this;
		}

		/**
		 * Sets web url.
		 *
		 * @param webUrl the web url
		 * @return this builder
		 */
		public Builder setWebUrl(final String webUrl) {
			this.webUrl = webUrl;
			return this;
		}


	}
}
