package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders;

import com.valsaro.analytics.events.pojos.event.eventdata.analytics.lifecycle.LifecycleEvent;

/**
 * The type LifecycleEventBuilder is utilized to build the LifecycleEvent objects.
 *
 */
class LifecycleEventBuilder extends LifecycleEvent{

	/**
	 * These fields belong to this class alone. Component IDs instead go to the inherited field
	 * through setComponentId.
	 */
	private PageIdentityBuilder pageIdentityBuilder;
	private boolean downLoadState;
	private Long duration;
	private CardIdentityBuilder cardIdentityBuilder;
	private String deepLinkRedirect;
	private String deepLinkDestination;
	private String externalCampaignId;
	private String componentIdDetails;
	private String eventClientId;
	private boolean isSessionStarted;
	/**
	 * The only non-private field; setLimitAdTrackingEnabled and getLimitAdTrackingEnabled wrap it.
	 */
	public boolean isLimitAdTrackingEnabled;


	/**
	 * The status is held as a String here, while LifeCycleModelBuilder holds the code as an int.
	 */
	private String statusCode;
	private String statusReason;
	private String activityClassName;

	/**
	 * Returns an initialised object of type LifecycleEventBuilder.
	 *
	 * @return LifecycleEventBuilder type
	 */
	public static LifecycleEventBuilder builder(){
		// There is no explicit constructor, so every field starts as null, false or 0.
		return new LifecycleEventBuilder();
	}

	/**
	 * Stores the download state of the card.
	 *
	 * @param downLoadState representing whether the card was downloaded
	 */
	private void setCardDownLoadState(final boolean downLoadState) {
		this.downLoadState = downLoadState;
	}

	/**
	 * Stores the server status code.
	 *
	 * @param statusCode representing status code
	 */
	private void setServerStatusCode(final String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Stores the server status reason.
	 *
	 * @param statusReason representing status reason
	 */
	private void setServerStatusReason(final String statusReason) {
		this.statusReason = statusReason;
	}

	/**
	 * Returns the activity class name.
	 *
	 * @return String representing the activity class name
	 */
	public String getActivityClassName()
	{
		return activityClassName;
	}

	/**
	 * Returns the CardIdentityBuilder object.
	 *
	 * @return cardIdentityBuilder defines the card identity parameters
	 */
	CardIdentityBuilder getCardIdentityBuilder() {
		return cardIdentityBuilder;
	}

	/**
	 * Returns the components Id details.
	 *
	 * @return String representing the componentId details as str
	 */
	public String getComponentIdDetails()
	{
		return componentIdDetails;
	}

	/**
	 * Returns the deepLinkDestination.
	 *
	 * @return String representing the deeplink destination details
	 */

	public String getDeepLinkDestination()
	{
		return deepLinkDestination;
	}

	/**
	 * Returns the deepLinkRedirect details.
	 *
	 * @return String representing the deepLinkRedirect
	 */
	public String getDeepLinkRedirect()
	{
		return deepLinkRedirect;
	}

	/**
	 * Returns the downLoadState of the card.
	 *
	 * @return Boolean representing whether the card was downloaded
	 */
	boolean getDownLoadState() {
		return downLoadState;
	}

	/**
	 * Returns the duration.
	 *
	 * @return Long representing a duration
	 */
	Long getDuration() {
		return duration;
	}

	/**
	 * Returns the event client Id.
	 *
	 * @return String representing the event client Id
	 */
	public String getEventClientId()
	{
		return eventClientId;
	}

	/**
	 * Returns the external campaign identifier.
	 *
	 * @return String representing the external campaign identifier
	 */
	public String getExternalCampaignId()
	{
		return externalCampaignId;
	}

	/**
	 * Returns whether limit ad tracking is enabled.
	 *
	 * @return Boolean representing the limit ad tracking flag
	 */
	public boolean getLimitAdTrackingEnabled(){

		return isLimitAdTrackingEnabled;
	}


	/**
	 * Returns the page identity of the card.
	 *
	 * @return pageIdentityBuilder PageIdentityBuilder which defines the page identity parameters using the PageIdentityBuilder class
	 */
	PageIdentityBuilder getPageIdentityBuilder() {
		return pageIdentityBuilder;
	}

	/**
	 * Returns the statusCode.
	 *
	 * @return String representing status code
	 */
	String getStatusCode() {
		return statusCode;
	}

	/**
	 * Returns the statusReason.
	 *
	 * @return String representing status reason
	 */
	String getStatusReason() {
		return statusReason;
	}

	/**
	 * Returns the downLoadState of the card.
	 *
	 * @return boolean representing whether the card was downloaded
	 */
	public boolean isDownLoadState() {
		return downLoadState;
	}


	/**
	 * Returns the isSessionStarted parameter.
	 *
	 * @return boolean representing whether the session is started
	 */
	public boolean isSessionStarted() {
		return isSessionStarted;
	}


	/**
	 * Stores the activity class name as the component id.
	 *
	 * @param activityClassName representing the activity class name
	 */
	void setActivityClassName(final String activityClassName)
	{
		// This writes the inherited componentId, the same slot setComponentIdInfo uses, so
		// whichever is called last wins. The activityClassName field is not touched.
		setComponentId(activityClassName);
	}

	/**
	 * Stores the card identity information.
	 *
	 * @param builder defines the card identity parameters using the CardIdentityBuilder class
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setCardIdentityBuilder(final CardIdentityBuilder builder) {
		// Chainable form of the private setCardIdentity.
		setCardIdentity(builder);
		return this;
	}


	/**
	 * Stores the card identity.
	 *
	 * @param cardIdentity representing the card identity parameters
	 */
	private void setCardIdentity(final CardIdentityBuilder cardIdentity){
		this.cardIdentityBuilder = cardIdentity;
	}

	/**
	 * Stores the components Id details.
	 *
	 * @param componentIdDetails representing the componentId details as str
	 */
	public void setComponentIdDetails(final String componentIdDetails)
	{
		// Kept apart from the inherited componentId, so setting one never changes the other.
		this.componentIdDetails = componentIdDetails;
	}

	/**
	 * Stores the components Id information.
	 *
	 * @param componentId representing the components ID
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setComponentIdInfo(final String componentId) {
		// Shares the componentId slot with setActivityClassName.
		setComponentId(componentId);
		return this;
	}

	/**
	 * Stores the campaign ID.
	 *
	 * @param externalCampaignId string representing the campaign ID

	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setDeepLinkCampaignId(final String externalCampaignId) {
		// Stored as externalCampaignId, which getExternalCampaignId returns.
		this.externalCampaignId = externalCampaignId;
		return this;
	}

	/**
	 *
	 * Stores the deeplink destination.
	 *
	 * @param deepLinkDestination representing the deeplink destination details
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setDeepLinkDestination(final String deepLinkDestination) {
		this.deepLinkDestination = deepLinkDestination;
		return this;
	}

	/**
	 * Stores the deepLinkRedirect.
	 *
	 * @param deepLinkRedirect representing the deepLinkRedirect
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setDeepLinkRedirect(final String deepLinkRedirect) {
		this.deepLinkRedirect =  deepLinkRedirect;
		return this;
	}

	/**
	 * Stores the downLoadState of the card.
	 *
	 * @param downLoadState representing whether the card was downloaded
	 */
	public void setDownLoadState(final boolean downLoadState) {
		this.downLoadState = downLoadState;
	}

	/**
	 * Stores the download State of the card.
	 *
	 * @param downLoadState representing whether the card was downloaded or not
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setdownLoadState(final boolean downLoadState) {
		// Writes the same field as setDownLoadState; the two names differ only in case, and only
		// this one returns the builder.
		setCardDownLoadState(downLoadState);
		return this;
	}

	/**
	 * Stores the duration.
	 *
	 * @param duration representing the valid time difference in milliseconds
	 */
	void setDuration(final Long duration) {
		// Null is stored as given; no default is put in its place.
		this.duration = duration;
	}

	/**
	 * Stores the event Client Id.
	 *
	 * @param eventClientId representing the event client Id
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setEventClientId(final String eventClientId)
	{
		this.eventClientId = eventClientId;
		return this;
	}



	/**
	 * Stores whether the session is started.
	 *
	 * @param isSessionStarted representing the session started state.
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setIsSessionStarted(final boolean isSessionStarted){
		// Same field as setSessionStarted, but chainable.
		setSessionStarted(isSessionStarted);
		return this;
	}

	/**
	 * Stores whether limit ad tracking is enabled.
	 *
	 * @param isLimitAdTrackingEnabled representing the limit ad tracking flag.
	 */
	public void setLimitAdTrackingEnabled(final boolean isLimitAdTrackingEnabled){
		this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
	}


	/**
	 * Stores the duration.
	 *
	 * @param duration representing the valid time difference in milliseconds
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setLoadDuration(final Long duration) {
		// Chainable form of setDuration.
		setDuration(duration);
		return this;
	}


	/**
	 * Stores the page identity of the card.
	 *
	 * @param builder defines the page identity parameters using the PageIdentityBuilder class
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setPageIdentityBuilder(final PageIdentityBuilder builder) {
		setPageIdentity(builder);
		return this;
	}

	/**
	 * Stores the page identity.
	 *
	 * @param pageIdentity representing the page type and its identification
	 */
	private void setPageIdentity(final PageIdentityBuilder pageIdentity){
		this.pageIdentityBuilder = pageIdentity;
	}

	/**
	 * Stores the isSessionStarted parameter.
	 *
	 * @param isSessionStarted boolean representing whether the session is started
	 */
	public void setSessionStarted(final boolean isSessionStarted) {
		this.isSessionStarted = isSessionStarted;
	}

	/**
	 * Stores the statusCode.
	 *
	 * @param statusCode representing status code
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setStatusCode(final String statusCode) {
		// Chainable wrapper, so the private setter can sit in a call chain.
		setServerStatusCode(statusCode);
		return this;
	}

	/**
	 * Stores the statusReason.
	 *
	 * @param statusReason representing status reason
	 * @return LifecycleEventBuilder
	 */
	LifecycleEventBuilder setStatusReason(final String statusReason) {
		setServerStatusReason(statusReason);
		return this;
	}

}
