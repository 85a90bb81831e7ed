package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.pr.analyticssdk.sdk.event.CardTreatment;
import com.valsaro.pr.analyticssdk.sdk.event.page.PageUUID;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * AnalyticsEventModelBuilder class holds the event model for Analytics.
 * Uses a Builder Constructor to build each event model based on the attributes set by the builder.
 */
public class AnalyticsEventModelBuilder {
    /**
     * toJson serializes every field of this class under its declared name. Renaming a field
     * renames its JSON key. Null wrapper and reference fields are left out of the JSON. Primitive
     * boolean fields are always written, as false when never set.
     */
    private String alertTitle;
    private String alertMessage;
    private String triggerType;
    private String triggerMessage;
    private String triggerSource;
    private String destination;
    private String osLanguage;
    private String appointmentId;
    private String cancelReason;
    private String callTopic;
    private String scheduledMsisdn;
    /**
     * Null until a list is supplied. In that case the key does not appear in the JSON.
     */
    private List<Date> presentedTimeSlots = null;
    private Date selectedSlot;
    private Boolean scheduleSuccess;
    private String cardId;
    private String cardRenderUUID;
    private String variantId;
    private String eventType;
    private String pageId;
    private String cardBackground;
    private Long storesFound;
    private Boolean storeSearchSuccess;
    private String storeSearchFailReason;
    private Long duration;
    private String inStoreWaitTime;
    private Double storeLat;
    private Double storeLong;
    private String storeDefinition;
    private String storeType;
    private UUID getInlineUuid;
    private String storeId;
    private String reasonForVisit;
    private String leadId;
    private String getinlineTransId;
    private Boolean getinlineSuccess;
    private String getinlineTime;
    private String getinlineFailReason;
    private String paymentAmount;
    private String paymentMethod;
    private String paymentMethodNetwork;
    private String paymentType;
    private String paymentWallet;
    private boolean paymentSucceeded;
    private String paymentFailReason;
    private String paymentId;
    private boolean getInLineSuccess;
    private String getInlineFailReason;
    private String getInLineTime;
    private String componentId;
    private String loginTransId;
    private String loginType;
    private boolean loginSucceeded;
    private String loginFailReason;
    private String tokenType;
    private UUID storeSearchUuid;
    private Double searchLat;
    private Double searchLong;
    private UUID paymentUuid;
    private UUID storeApptUuid;
    private String storeApptTransId;
    private Boolean storeApptSuccess;
    private String storeApptFailReason;
    private String appointmentDatetime;
    private String cancellationFailReason;
    private boolean cancellationSuccess;
    private String cancellationReason;
    private UUID idpUuid;
    private String idpEffectiveDate;
    private String idpSoc;
    private String idpName;
    private String idpPrice;
    private boolean idpPurchaseSuccess;
    private String idpPurchaseFailReason;

    /**
     * Constructs and initializes "this" with the values held by the builder
     * @param b builder contains initial values for field variables
     */
    public AnalyticsEventModelBuilder(Builder b) {
        // Takes a snapshot of the builder's values when it runs. Later setter calls on the builder
        // do not change this model. The presentedTimeSlots list and the Date objects are stored by
        // reference, so changes made to those objects themselves still show through.
        this.alertTitle = b.alertTitle;
        this.alertMessage = b.alertMessage;
        this.triggerType = b.triggerType;
        this.triggerMessage = b.triggerMessage;
        this.triggerSource = b.triggerSource;
        this.destination = b.destination;
        this.osLanguage = b.osLanguage;
        this.appointmentId = b.appointmentId;
        this.cancelReason = b.cancelReason;
        this.callTopic = b.callTopic;
        this.scheduledMsisdn = b.scheduledMsisdn;
        this.presentedTimeSlots = b.presentedTimeSlots;
        this.selectedSlot = b.selectedSlot;
        this.scheduleSuccess = b.scheduleSuccess;
        this.cardId  = b.cardId;
        this.cardRenderUUID  = b.cardRenderUUID;
        this.variantId = b.variantId;
        this.eventType = b.eventType;
        this.pageId = b.pageId;
        this.cardBackground = b.cardBackground;
        // Boxed from the builder's primitive long. This is never null here, so toJson always
        // writes storesFound, with 0 when no count was given.
        this.storesFound = b.storesFound;
        // Boxed from the builder's primitive searchSuccess, so this is never null. toJson always
        // writes it, with false when setStoreSearchSuccess was never called.
        this.storeSearchSuccess = b.searchSuccess;
        this.storeSearchFailReason = b.searchFailReason;
        this.duration = b.duration;
        this.inStoreWaitTime = b.inStoreWaitTime;
        this.storeLat = b.storeLat;
        this.storeLong = b.storeLong;
        this.storeDefinition = b.storeDefinition;
        this.storeType = b.storeType;
        this.getInlineUuid = b.getInlineUuid;
        this.storeId = b.storeId;
        this.reasonForVisit = b.reasonForVisit;
        this.leadId = b.leadId;
        // The getinline fields (lower-case "l") are separate from the getInLine/getInline fields
        // below. Each family is filled by its own builder setters, and both families are
        // serialized under their own names.
        this.getinlineTransId = b.getinlineTransId;
        this.getinlineSuccess = b.getinlineSuccess;
        this.getinlineTime = b.getinlineTime;
        this.getinlineFailReason = b.getinlineFailReason;
        this.paymentAmount = b.paymentAmount;
        this.paymentMethod = b.paymentMethod;
        this.paymentMethodNetwork = b.paymentMethodNetwork;
        this.paymentType = b.paymentType;
        this.paymentWallet = b.paymentWallet;
        this.paymentSucceeded = b.paymentSucceeded;
        this.paymentFailReason = b.paymentFailReason;
        this.paymentId = b.paymentId;
        this.duration = b.duration;
        // Comes from getInLineSuccess(boolean), not from setGetinlinesuccess. Being primitive, it
        // is always written, as false when unset.
        this.getInLineSuccess = b.getInLineSuccess;
        this.getInlineFailReason = b.getInlineFailReason;
        this.storeId = b.storeId;
        this.reasonForVisit = b.reasonForVisit;
        this.getInLineTime = b.getInLineTime;
        this.componentId = b.componentId;
        this.loginTransId = b.loginTransId;
        this.loginType = b.loginType;
        this.loginSucceeded = b.loginSucceeded;
        this.loginFailReason = b.loginFailReason;
        this.tokenType = b.tokenType;
        this.storeSearchUuid = b.storeSearchUuid;
        // The model's searchLat is filled from the builder field that setStoreSearchLat sets.
        this.searchLat = b.storeSearchLat;
        this.searchLong = b.searchLong;
        this.paymentUuid = b.paymentUuid;
        this.storeApptUuid = b.storeApptUuid;
        this.storeApptTransId = b.storeApptTransId;
        this.storeApptSuccess = b.storeApptSuccess;
        this.storeApptFailReason = b.storeApptFailReason;
        // Filled by setStoreApptDatetime. The builder has no setter named for appointmentDatetime.
        this.appointmentDatetime = b.appointmentDatetime;
        this.cancellationFailReason = b.cancellationFailReason;
        this.cancellationSuccess = b.cancellationSuccess;
        this.cancellationReason = b.cancellationReason;
        this.idpUuid = b.idpUuid;
        this.idpEffectiveDate = b.idpEffectiveDate;
        this.idpSoc = b.idpSoc;
        this.idpName = b.idpName;
        this.idpPrice = b.idpPrice;
        this.idpPurchaseSuccess = b.idpPurchaseSuccess;
        this.idpPurchaseFailReason = b.idpPurchaseFailReason;
    }

    /**
     * getAlertMessage
     * @return alertmessage
     */
    public String getAlertMessage() {
        return this.alertMessage;
    }

    /**
     * getAlertTitle
     * @return alertTitle
     */
    public String getAlertTitle() {
        return this.alertTitle;
    }

    /**
     * getAppointmentDatetime
     * @return appointmentDatetime
     */
    public String getAppointmentDatetime() {
        return this.appointmentDatetime;
    }

    /**
     * getAppointmentId
     * @return appointmentId
     */
    public String getAppointmentId() {
        return this.appointmentId;
    }

    /**
     * getCallTopic
     * @return callTopic
     */
    public String getCallTopic() {
        return this.callTopic;
    }

    /**
     * getCancelReason
     * @return cancelReason
     */
    public String getCancelReason() {
        return this.cancelReason;
    }

    /**
     * getCancellationFailReason
     * @return cancellationFailReason
     */
    public String getCancellationFailReason() {
        return this.cancellationFailReason;
    }

    /**
     * getCancellationReason
     * @return cancellationReason
     */
    public String getCancellationReason() {
        return this.cancellationReason;
    }

    /**
     * getCancellationSuccess
     * @return cancellationSuccess
     */
    public boolean getCancellationSuccess() {
        return this.cancellationSuccess;
    }

    /**
     * getCardBackground
     * @return cardBackground
     */
    public String getCardBackground() {
        return this.cardBackground;
    }

    /**
     * getCardId
     * @return cardId
     */
    public String getCardId() {
        return this.cardId;
    }

    /**
     * getCardRenderUUID
     * @return cardRenderUUID
     */
    public String getCardRenderUUID() {
        return this.cardRenderUUID;
    }

    /**
     * getComponentId
     * @return componentId
     */
    public String getComponentId() {
        return this.componentId;
    }

    /**
     * getDestination
     * @return destination
     */
    public String getDestination() {
        return this.destination;
    }

    /**
     * getDuration
     * @return duration
     */
    public Long getDuration() {
        // Null when neither eventDuration found its transaction nor setDuration was called.
        // Otherwise it is a value in milliseconds when it came from eventDuration.
        return this.duration;
    }

    /**
     * getEventType
     * @return eventType
     */
    public String getEventType() {
        return this.eventType;
    }

    /**
     * getGetInLineTime
     * @return getInLineTime
     */
    public String getGetInLineTime() {
        return this.getInLineTime;
    }

    /**
     * getGetInlineFailReason
     * @return getInlineFailReason
     */
    public String getGetInlineFailReason() {
        return this.getInlineFailReason;
    }

    /**
     * getGetInlineUuid
     * @return getInlineUuid
     */
    public UUID getGetInlineUuid() {
        return this.getInlineUuid;
    }

    /**
     * getGetinlineFailReason
     * @return getinlineFailReason
     */
    public String getGetinlineFailReason() {
        return this.getinlineFailReason;
    }

    /**
     * getGetinlineSuccess
     * @return getinlineSuccess
     */
    public Boolean getGetinlineSuccess() {
        // Null when setGetinlinesuccess was never called. Unlike isGetInLineSuccess, this can be
        // absent.
        return this.getinlineSuccess;
    }

    /**
     * getGetinlineTime
     * @return getinlineTime
     */
    public String getGetinlineTime() {
        return this.getinlineTime;
    }

    /**
     * getGetinlineTransId
     * @return getinlineTransId
     */
    public String getGetinlineTransId() {
        return this.getinlineTransId;
    }

    /**
     * getIdpEffectiveDate
     * @return idpEffectiveDate
     */
    public String getIdpEffectiveDate() {
        return this.idpEffectiveDate;
    }

    /**
     * getIdpName
     * @return idpName
     */
    public String getIdpName() {
        return this.idpName;
    }

    /**
     * getIdpPrice
     * @return idpPrice
     */
    public String getIdpPrice() {
        return this.idpPrice;
    }

    /**
     * getIdpPurchaseFailReason
     * @return idpPurchaseFailReason
     */
    public String getIdpPurchaseFailReason() {
        return this.idpPurchaseFailReason;
    }

    /**
     * getIdpPurchaseSuccess
     * @return idpPurchaseSuccess
     */
    public boolean getIdpPurchaseSuccess() {
        return this.idpPurchaseSuccess;
    }

    /**
     * getIdpSoc
     * @return idpSoc
     */
    public String getIdpSoc() {
        return this.idpSoc;
    }

    /**
     * getIdpUuid
     * @return idpUuid
     */
    public UUID getIdpUuid() {
        return this.idpUuid;
    }

    /**
     * getInStoreWaitTime
     * @return inStoreWaitTime
     */
    public String getInStoreWaitTime() {
        return this.inStoreWaitTime;
    }

    /**
     * getLeadId
     * @return leadId
     */
    public String getLeadId() {
        return this.leadId;
    }

    /**
     * getLoginFailReason
     * @return loginFailReason
     */
    public String getLoginFailReason() {
        return this.loginFailReason;
    }

    /**
     * getLoginTransId
     * @return loginTransId
     */
    public String getLoginTransId() {
        return this.loginTransId;
    }

    /**
     * getLoginType
     * @return loginType
     */
    public String getLoginType() {
        return this.loginType;
    }

    /**
     * getOsLanguage
     * @return osLanguage
     */
    public String getOsLanguage() {
        return this.osLanguage;
    }

    /**
     * getPageId
     * @return pageId
     */
    public String getPageId() {
        return this.pageId;
    }

    /**
     * getPaymentAmount
     * @return paymentAmount
     */
    public String getPaymentAmount() {
        return this.paymentAmount;
    }

    /**
     * getPaymentFailReason
     * @return paymentFailReason
     */
    public String getPaymentFailReason() {
        return this.paymentFailReason;
    }

    /**
     * getPaymentId
     * @return paymentId
     */
    public String getPaymentId() {
        return this.paymentId;
    }

    /**
     * getPaymentMethod
     * @return paymentMethod
     */
    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * getPaymentMethodNetwork
     * @return paymentMethodNetwork
     */
    public String getPaymentMethodNetwork() {
        return this.paymentMethodNetwork;
    }

    /**
     * getPaymentType
     * @return paymentType
     */
    public String getPaymentType() {
        return this.paymentType;
    }

    /**
     * getPaymentUuid
     * @return paymentUuid
     */
    public UUID getPaymentUuid() {
        return this.paymentUuid;
    }

    /**
     * getPaymentWallet
     * @return paymentWallet
     */
    public String getPaymentWallet() {
        return this.paymentWallet;
    }

    /**
     * getPresentedTimeSlots
     * @return presentedTimeSlots
     */
    public List<Date> getPresentedTimeSlots() {
        // Returns the same list instance the caller gave the builder. Changing it here also
        // changes what toJson writes.
        return this.presentedTimeSlots;
    }

    /**
     * getReasonForVisit
     * @return reasonForVisit
     */
    public String getReasonForVisit() {
        return this.reasonForVisit;
    }

    /**
     * getScheduleSuccess
     * @return scheduleSuccess
     */
    public Boolean getScheduleSuccess() {
        return this.scheduleSuccess;
    }

    /**
     * getScheduledMsisdn
     * @return scheduledMsisdn
     */
    public String getScheduledMsisdn() {
        return this.scheduledMsisdn;
    }

    /**
     * getSearchLat
     * @return searchLat
     */
    public Double getSearchLat() {
        return this.searchLat;
    }

    /**
     * getSearchLong
     * @return searchLong
     */
    public Double getSearchLong() {
        return this.searchLong;
    }

    /**
     * getSelectedSlot
     * @return selectedSlot
     */
    public Date getSelectedSlot() {
        return this.selectedSlot;
    }

    /**
     * getStoreApptFailReason
     * @return storeApptFailReason
     */
    public String getStoreApptFailReason() {
        return this.storeApptFailReason;
    }

    /**
     * getStoreApptSuccess
     * @return storeApptSuccess
     */
    public Boolean getStoreApptSuccess() {
        return this.storeApptSuccess;
    }

    /**
     * getStoreApptTransId
     * @return storeApptTransId
     */
    public String getStoreApptTransId() {
        return this.storeApptTransId;
    }

    /**
     * getStoreApptUuid
     * @return storeApptUuid
     */
    public UUID getStoreApptUuid() {
        return this.storeApptUuid;
    }

    /**
     * getStoreDefinition
     * @return storeDefinition
     */
    public String getStoreDefinition() {
        return this.storeDefinition;
    }

    /**
     * getStoreId
     * @return storeId
     */
    public String getStoreId() {
        return this.storeId;
    }

    /**
     * getStoreLat
     * @return storeLat
     */
    public Double getStoreLat() {
        return this.storeLat;
    }

    /**
     * getStoreLong
     * @return storeLong
     */
    public Double getStoreLong() {
        return this.storeLong;
    }

    /**
     * getStoreSearchFailReason
     * @return storeSearchFailReason
     */
    public String getStoreSearchFailReason() {
        return this.storeSearchFailReason;
    }

    /**
     * getStoreSearchSuccess
     * @return storeSearchSuccess
     */
    public Boolean getStoreSearchSuccess() {
        // Never null, because it is boxed from the builder's primitive. It reads false when the
        // search result was never set.
        return this.storeSearchSuccess;
    }

    /**
     * getStoreSearchUUID
     * @return storeSearchUuid
     */
    public UUID getStoreSearchUUID() {
        return this.storeSearchUuid;
    }

    /**
     * getStoreType
     * @return storeType
     */
    public String getStoreType() {
        return this.storeType;
    }

    /**
     * getStoresFound
     * @return storesFound
     */
    public Long getStoresFound() {
        // Never null, because it is boxed from the builder's primitive. It reads 0 when the count
        // was never set.
        return this.storesFound;
    }

    /**
     * getTokenType
     * @return tokenType
     */
    public String getTokenType() {
        return this.tokenType;
    }

    /**
     * getTriggerMessage
     * @return triggerMessage
     */
    public String getTriggerMessage() {
        return this.triggerMessage;
    }

    /**
     * getTriggerSource
     * @return triggerSource
     */
    public String getTriggerSource() {
        return this.triggerSource;
    }

    /**
     * getTriggerType
     * @return triggerType
     */
    public String getTriggerType() {
        return this.triggerType;
    }

    /**
     * getVariantId
     * @return variantId
     */
    public String getVariantId() {
        return this.variantId;
    }


    /**
     * isGetInLineSuccess
     * @return true or false depending if getInLineSuccess is true or false
     */
    public boolean isGetInLineSuccess() {
        // Reflects getInLineSuccess(boolean), not setGetinlinesuccess.
        return this.getInLineSuccess;
    }

    /**
     * isLoginSucceeded
     * @return true or false depending if loginSucceeded is true or false
     */
    public boolean isLoginSucceeded() {
        return this.loginSucceeded;
    }

    /**
     * isPaymentSucceeded
     * @return true or false depending if paymentSucceeded is true or false
     */
    public boolean isPaymentSucceeded() {
        return this.paymentSucceeded;
    }


    /**
     * toJson
     * @return json representation
     */
    public JsonObject toJson() {
        // Default Gson settings. Null fields are skipped, output is compact, and Date values use
        // Gson's default date format.
        Gson gson = new GsonBuilder()
                .create();
        String json = gson.toJson(this);
        // Parses the JSON string back into a tree so callers can add or change members. The cast
        // holds because a plain object like this always serializes to a JSON object, never to an
        // array or primitive.
        return (JsonObject) new JsonParser().parse(json);
    }


    /**
     * A mutable, unsynchronized builder. Each setter returns this for chaining, and a builder
     * should be used from one thread. Nothing is sent until build is called.
     */
    public static class Builder{
        /**
         * The PageUUID instance is fetched once, when the builder is created. Transaction, time
         * tracker and login id calls all go through this reference.
         */
        private PageUUID pageUUID = PageUUID.getInstance();
        private String triggerType;
        private String triggerSource;
        private String triggerMessage;
        private String alertTitle;
        private String alertMessage;
        private String cancelReason;
        private String destination;
        private String appointmentId;
        private String osLanguage;
        private Boolean scheduleSuccess;
        private boolean getInLineSuccess;
        private String getInlineFailReason;
        private String getInLineTime;
        private String cardId;
        private String cardRenderUUID;
        private String eventType;
        private Long duration;
        /**
         * Kept primitive, so an unset count is 0 rather than null. The model's Long therefore
         * always holds a value and always appears in the JSON.
         */
        private long storesFound;
        private String cardBackground;
        private String storeId;
        private String componentId;
        private List<Date> presentedTimeSlots = null;
        private Date selectedSlot;
        private String callTopic;
        private String scheduledMsisdn;
        private String storeDefinition;
        private UUID getInlineUuid;
        private UUID paymentUuid;
        private String pageId;
        private String leadId;
        private String getinlineTransId;
        private Boolean getinlineSuccess;
        private String getinlineTime;
        private String getinlineFailReason;
        private String paymentAmount;
        private String paymentMethod;
        private String paymentMethodNetwork;
        private String paymentType;
        private String paymentWallet;
        private boolean paymentSucceeded;
        private String paymentFailReason;
        private String paymentId;
        private String loginTransId;
        private String loginType;
        private boolean loginSucceeded;
        private String loginFailReason;
        private String tokenType;
        private String variantId;
        private String storeType;
        private String reasonForVisit;
        private String appointmentDatetime;
        private String inStoreWaitTime;
        private UUID storeSearchUuid;
        private Double storeSearchLat;
        private Double searchLong;
        /**
         * Kept primitive, so an unset search result reads as false. It is copied into the model's
         * Boolean storeSearchSuccess, which therefore always appears in the JSON.
         */
        private boolean searchSuccess;
        private String searchFailReason;
        private Double storeLat;
        private Double storeLong;
        private String storeApptTransId;
        private Boolean storeApptSuccess;
        private String storeApptFailReason;
        private UUID storeApptUuid;
        private String cancellationFailReason;
        private boolean cancellationSuccess;
        private String cancellationReason;
        private UUID idpUuid;
        private String idpEffectiveDate;
        private String idpSoc;
        private String idpName;
        private String idpPrice;
        private boolean idpPurchaseSuccess;
        private String idpPurchaseFailReason;
        private long DEFAULT_DURATION =  0;

        /**
         * Constructs and initializes "this" with default values for field variables except eventType
         */
        public Builder(){}

        /**
         * Constructs and initializes "this" with eventType
         * @param eventType
         */
        public Builder(String eventType) {
            // This value is what build passes to EventRestructuring along with the model.
            this.eventType = eventType;
        }

        /**
         * getAlertMessage2
         * @param builder
         * @return builder.alertMessage
         */
        static String getAlertMessage2 (Builder builder){
            // These static accessors expose builder fields to code in the same package. They have
            // no public access, and each returns the raw field value, null when the field was
            // never set.
            return builder.alertMessage;
        }

        /**
         * getAlertTitle2
         * @param builder
         * @return builder.alertTitle
         */
        static String getAlertTitle2 (Builder builder){
            return builder.alertTitle;
        }

        /**
         * getAppointmentDatetime2
         * @param builder
         * @return builder.appointmentDatetime
         */
        static String getAppointmentDatetime2 (Builder builder){
            return builder.appointmentDatetime;
        }

        /**
         * getAppointmentId2
         * @param builder
         * @return builder.appointmentId
         */
        static String getAppointmentId2 (Builder builder){
            return builder.appointmentId;
        }

        /**
         * getCallTopic2
         * @param builder
         * @return builder.callTopic
         */
        static String getCallTopic2 (Builder builder){
            return builder.callTopic;
        }

        /**
         * getCancelReason2
         * @param builder
         * @return builder.cancelReason
         */
        static String getCancelReason2 (Builder builder){
            return builder.cancelReason;
        }

        /**
         * getCancellationFailReason2
         * @param builder
         * @return builder.cancellationFailReason
         */
        static String getCancellationFailReason2 (Builder builder) {
            return builder.cancellationFailReason;
        }

        /**
         * getCancellationReason2
         * @param builder
         * @return builder.cancellationReason
         */
        static String getCancellationReason2 (Builder builder) {
            return builder.cancellationReason;
        }

        /**
         * getCancellationSuccess2
         * @param builder
         * @return builder.cancellationSuccess
         */
        static boolean getCancellationSuccess2 (Builder builder) {
            return builder.cancellationSuccess;
        }

        /**
         * getCardBackground2
         * @param builder
         * @return builder.cardBackground
         */
        static String getCardBackground2 (Builder builder){
            return builder.cardBackground;
        }

        /**
         * getCardId2
         * @param builder
         * @return builder.cardId
         */
        static String getCardId2 (Builder builder){
            return builder.cardId;
        }

        /**
         * getCardRenderUUID2
         * @param builder
         * @return builder.cardRenderUUID
         */
        static String getCardRenderUUID2 (Builder builder){
            return builder.cardRenderUUID;
        }

        /**
         * getComponentId2
         * @param builder
         * @return builder.componentId
         */
        static String getComponentId2 (Builder builder){
            return builder.componentId;
        }

        /**
         * getDestination2
         * @param builder
         * @return builder.destination
         */
        static String getDestination2 (Builder builder){
            return builder.destination;
        }

        /**
         * getDuration2
         * @param builder
         * @return builder.duration
         */
        static Long getDuration2 (Builder builder){
            return builder.duration;
        }

        /**
         * getEventType2
         * @param builder
         * @return builder.eventType
         */
        static String getEventType2 (Builder builder){
            return builder.eventType;
        }

        /**
         * getGetInLineSuccess
         * @param builder
         * @return true or false based on builder.getInLineSuccess
         */
        static boolean getGetInLineSuccess (Builder builder){
            // Returns the primitive getInLineSuccess, not the nullable getinlineSuccess.
            return builder.getInLineSuccess;
        }

        /**
         * getGetInLineTime2
         * @param builder
         * @return builder.getInLineTime
         */
        static String getGetInLineTime2 (Builder builder) {
            return builder.getInLineTime;
        }

        /**
         * getGetinlineFailReason2
         * @param builder
         * @return builder.getinlineFailReason
         */
        static String getGetinlineFailReason2(Builder builder) {
            return builder.getinlineFailReason;
        }

        /**
         * getGetInlineFailReason2
         * @param builder
         * @return getInlineFailReason
         */
        static String getGetInlineFailReason2(Builder builder) {
            return builder.getInlineFailReason;
        }

        /**
         * getGetInlineUuid2
         * @param builder
         * @return builder.getInlineUuid
         */
        static UUID getGetInlineUuid2 (Builder builder) {
            return builder.getInlineUuid;
        }

        /*
         * getGetinlineTransId2
         * @param builder
         * @return builder.getinlineTransId
         */

        static String getGetinlineTransId2(Builder builder) {
            return builder.getinlineTransId;
        }
        
		/*
		 * getGetinlineSuccess2
		 * 
		 * @param builder
		 * 
		 * @return builder.getinlineSuccess
		 */

		static Boolean getGetinlineSuccess2(Builder builder) {
			return builder.getinlineSuccess;
		}

        /*
         * getGetinlineTime2
         * @param builder
         * @return builder.getinlineTime
         */

        static String getGetinlineTime2(Builder builder) {
            return builder.getinlineTime;
        }

        /**
         * getIdpEffectiveDate2
         * @param builder
         * @return idpEffectiveDate
         */
        static String getIdpEffectiveDate2 (Builder builder) {
            return builder.idpEffectiveDate;
        }

        /**
         * getIdpName2
         * @param builder
         * @return idpName
         */
        static String getIdpName2 (Builder builder) {
            return builder.idpName;
        }

        /**
         * getIdpPrice2
         * @param builder
         * @return idpPrice
         */
        static String getIdpPrice2 (Builder builder) {
            return builder.idpPrice;
        }

        /**
         * getIdpPurchaseFailReason2
         * @param builder
         * @return idpPurchaseFailReason
         */
        static String getIdpPurchaseFailReason2 (Builder builder) {
            return builder.idpPurchaseFailReason;
        }

        /**
         * getIdpPurchaseSuccess2
         * @param builder
         * @return idpPurchaseSuccess
         */
        static boolean getIdpPurchaseSuccess2 (Builder builder) {
            return builder.idpPurchaseSuccess;
        }

        /**
         * getIdpSoc2
         * @param builder
         * @return idpSoc
         */
        static String getIdpSoc2 (Builder builder) {
            return builder.idpSoc;
        }

        /**
         * getIdpUuid2
         * @param builder
         * @return idpUuid
         */
        static UUID getIdpUuid2 (Builder builder) {
            return builder.idpUuid;
        }

        /**
         * getInStoreWaitTime2
         * @param builder
         * @return builder.inStoreWaitTime
         */

        static String getInStoreWaitTime2 (Builder builder) {
            return builder.inStoreWaitTime;
        }

        /**
         * getLeadId2
         * @param builder
         * @return builder.leadId
         */
        static String getLeadId2(Builder builder) {
            return builder.leadId;
        }

        /**
         * getLoginFailReason2
         * @param builder
         * @return builder.loginFailReason
         */
        static String getLoginFailReason2 (Builder builder) {
            return builder.loginFailReason;
        }

        /**
         * getLoginSucceeded
         * @param builder
         * @return builder.loginSucceeded
         */
        static boolean getLoginSucceeded (Builder builder) {
            return builder.loginSucceeded;
        }

        /**
         * getLoginTransId2
         * @param builder
         * @return builder.loginTransId
         */
        static String getLoginTransId2 (Builder builder) {
            return builder.loginTransId;
        }

        /**
         * getLoginType2
         * @param builder
         * @return builder.loginType
         */
        static String getLoginType2 (Builder builder) {
            return builder.loginType;
        }

        /**
         * getOsLanguage2
         * @param builder
         * @return builder.osLanguage
         */
        static String getOsLanguage2(Builder builder){
            return  builder.osLanguage;
        }


        /**
         *
         * @param builder
         * @return pageId
         */
        static String getPageId6(Builder builder) {
            return builder.pageId;
        }

        /**
         *
         * @param builder
         * @return paymentAmount
         */
        static String getPaymentAmount2 (Builder builder) {
            return builder.paymentAmount;
        }

        /**
         *
         * @param builder
         * @return paymentFailReason
         */
        static String getPaymentFailReason2 (Builder builder) {
            return builder.paymentFailReason;
        }

        /**
         *
         * @param builder
         * @return paymentId
         */
        static String getPaymentId2 (Builder builder) {
            return builder.paymentId;
        }

        /**
         *
         * @param builder
         * @return paymentMethod
         */
        static String getPaymentMethod2 (Builder builder) {
            return builder.paymentMethod;
        }

        /**
         *
         * @param builder
         * @return paymentMethodNetwork
         */
        static String getPaymentMethodNetwork(Builder builder) {
            return builder.paymentMethodNetwork;
        }

        /**
         *
         * @param builder
         * @return paymentSucceeded
         */
        static boolean getPaymentSucceeded(Builder builder) {
            return builder.paymentSucceeded;
        }

        /**
         *
         * @param builder
         * @return paymentType
         */
        static String getPaymentType2(Builder builder) {
            return builder.paymentType;
        }

        /**
         *
         * @param builder
         * @return paymentUuid
         */
        static UUID getPaymentUuid2(Builder builder) {
            return builder.paymentUuid;
        }

        /**
         * getPaymentWallet2
         * @param builder
         * @return builder.paymentWallet
         */
        static String getPaymentWallet2 (Builder builder) {
            return builder.paymentWallet;
        }

        /**
         * getPresentedTimeSlots2
         * @param builder
         * @return get the time slots shown to the user
         */
        static List getPresentedTimeSlots2(Builder builder) {
            // Returns a raw List, so callers get no element type from the signature. The elements
            // are the Date values given to setPresentedTimeSlots.
            return builder.presentedTimeSlots;
        }

        /**
         * getReasonForVisit2
         * @param builder
         * @return builder.reasonForVisit
         */
        static String getReasonForVisit2(Builder builder) {
            return builder.reasonForVisit;
        }

        /**
         *
         * @param builder
         * @return scheduleSuccess
         */
        static Boolean getScheduleSuccess2(Builder builder) {
            return builder.scheduleSuccess;
        }

        /**
         *
         * @param builder
         * @return scheduledMsisdn
         */
        static String getScheduledMsisdn2(Builder builder) {
            return builder.scheduledMsisdn;
        }

        /**
         * getSearchFailReason
         * @param builder
         * @return searchFailReason
         */
        static String getSearchFailReason (Builder builder) {
            return builder.searchFailReason;
        }

        /**
         * getSearchLong2
         * @param builder
         * @return builder.searchLong
         */
        static Double getSearchLong2 (Builder builder) {
            return builder.searchLong;
        }

        /**
         * getSearchSuccess
         * @param builder
         * @return searchSuccess
         */
        static boolean getSearchSuccess (Builder builder) {
            // Primitive, so this is false when the search result was never set.
            return builder.searchSuccess;
        }

        /**
         * getSelectedSlot2
         * @param builder
         * @return builder.selectedSlot
         */
        static Date getSelectedSlot2(Builder builder) {
            return builder.selectedSlot;
        }

        /**
         * getStoreApptFailReason2
         * @param builder
         * @return builder.storeApptFailReason
         */
        static String getStoreApptFailReason2 (Builder builder) {
            return builder.storeApptFailReason;
        }

        /**
         * getStoreApptSuccess2
         * @param builder
         * @return storeApptSuccess
         */
        static Boolean getStoreApptSuccess2 (Builder builder) {
            return builder.storeApptSuccess;
        }

        /**
         * getStoreApptTransId2
         * @param builder
         * @return builder.storeApptTransId
         */
        static String getStoreApptTransId2 (Builder builder) {
            return builder.storeApptTransId;
        }

        /**
         * getStoreApptUuid2
         * @param builder
         * @return builder.storeApptUuid
         */
        static UUID getStoreApptUuid2 (Builder builder) {
            return builder.storeApptUuid;
        }

        /**
         * getStoreDefinition2
         * @param builder
         * @return builder.storeDefinition
         */
        static String getStoreDefinition2(Builder builder){
            return builder.storeDefinition;
        }

        /**
         * getStoreId2
         * @param builder
         * @return builder.storeId
         */
        static String getStoreId2(Builder builder) {
            return builder.storeId;
        }

        /**
         * getStoreLat2
         * @param builder
         * @return builder.storeLat
         */
        static Double getStoreLat2 (Builder builder) {
            return builder.storeLat;
        }

        /**
         * getStoreLong2
         * @param builder
         * @return builder.storeLong
         */
        static Double getStoreLong2 (Builder builder) {
            return builder.storeLong;
        }

        /**
         *
         * @param builder
         * @return storeSearchLat
         */
        static Double getStoreSearchLat(Builder builder) {
            return builder.storeSearchLat;
        }

        /**
         *
         * @param builder
         * @return storeSearchUuid
         */
        static UUID getStoreSearchUuid(Builder builder) {
            return builder.storeSearchUuid;
        }

        /**
         * getStoreType2
         * @param builder
         * @return storeType
         */
        static String getStoreType2 (Builder builder) {
            return builder.storeType;
        }

        /**
         * getStoresFound2
         * @param builder
         * @return builder.storesFound
         */
        static long getStoresFound2 (Builder builder) {
            // Returns 0 when no store count was set.
            return builder.storesFound;
        }

        /**
         * getTokenType2
         * @param builder
         * @return builder.tokenType
         */
        static String getTokenType2 (Builder builder) {
            return builder.tokenType;
        }

        /**
         * getTriggerMessage2
         * @param builder
         * @return builder.triggerMessage
         */
        static String getTriggerMessage2(Builder builder) {
            return builder.triggerMessage;
        }

        /**
         * getTriggerSource2
         * @param builder
         * @return builder.triggerSource
         */
        static String getTriggerSource2(Builder builder) {
            return builder.triggerSource;
        }

        /**
         * getTriggerType2
         * @param builder
         * @return builder.triggerType
         */
        static String getTriggerType2 (Builder builder) {
            return builder.triggerType;
        }

        /**
         * getVariantId2
         * @param builder
         * @return builder.variantId
         */
        static String getVariantId2(Builder builder) {
            return builder.variantId;
        }

        /**
         * alertMessage
         * @param alertMessage
         * @return builder
         */
        public Builder alertMessage(String alertMessage){
            this.alertMessage = alertMessage;
            return this;
        }

        /**
         * appointmentId
         * @param apptId
         * @return builder
         */
        public Builder appointmentId(String apptId){
            this.appointmentId = apptId;
            return this;
        }

        /**
         * build: hands the event model to EventRestructuring
         */
        public void build() {
            // Each call builds a fresh model from the builder's current values and passes it on.
            // Calling build twice on one builder hands over two events with the same data.
            EventRestructuring schemaCreator = EventRestructuring.getInstance();
            // eventType is null unless it was given to the constructor or to setEventType. It is
            // passed separately from the model, as well as being inside it.
            schemaCreator.analyticsEvent(this.eventType, new AnalyticsEventModelBuilder(this));
        }

        /**
         * campaignId
         * Setter for campaignId on CardTreatment
         * @return builder
         * @param campaignId
         */
        public Builder campaignId(String campaignId){
            // Writes to the CardTreatment instance, not to this builder. The campaign id is
            // therefore not one of this model's fields, and it takes effect even if build is never
            // called.
            CardTreatment.getInstance().setCampaignId(campaignId);
            return this;
        }

        /**
         * cardBackground
         * @param background
         * @return builder
         */
        public Builder cardBackground(String background) {
            this.cardBackground = background;
            return this;
        }

        /**
         * componentId
         * @param id
         * @return builder
         */
        public Builder componentId(String id) {
            this.componentId = id;
            return this;
        }

        /**
         * Creates a new login transaction UUID in PageUUID
         * @return builder
         */
        public Builder createLoginTransId () {
            // The new id is stored in PageUUID only. Nothing on this builder changes, so the
            // loginTransId field of the model is unaffected by this call.
            this.pageUUID.setLoginTransactionUUID(UUID.randomUUID().toString());
            return this;
        }

        /**
         * eventDuration: time elapsed since the named transaction was started
         * @param name
         * @return builder
         */
        public Builder eventDuration(String name){
            // Looks up the transaction registered under this name by transactionId. If no
            // transaction is registered under the name, duration is left as it was: null, or
            // whatever setDuration gave it.
            UUID uuid = pageUUID.getTransactionId(name);
            if (uuid != null) {
                // Milliseconds since the transaction's time tracker was started. For example, a
                // tracker started at 1000 and a current time of 4500 give a duration of 3500. The
                // stored start must be an epoch-millisecond value for the difference to mean
                // anything.
                this.duration = System.currentTimeMillis() - pageUUID.getTime(uuid);
            }
            return this;
        }

        /**
         * getInlineFailReason
         * @param reason
         * @return builder
         */

        public Builder getInLineFailReason(String reason){
            // Writes getInlineFailReason. setGetinlineFailReason writes the separate
            // getinlineFailReason field.
            this.getInlineFailReason = reason;
            return this;
        }

        /**
         * get InlineSuccess
         * @param status
         * @return builder
         */

        public Builder getInLineSuccess(boolean status) {
            // Primitive, so the model always reports a value, false by default.
            // setGetinlinesuccess sets the separate nullable getinlineSuccess instead.
            this.getInLineSuccess = status;
            return this;
        }

        /**
         * getInlineTime:
         * @param time:
         * @return builder
         */
        public Builder getInLineTime(String time) {
            this.getInLineTime = time;
            return this;
        }

        /**
         * paymentAmount
         * @param amount
         * @return builder
         */
        public Builder paymentAmount(String amount) {
            this.paymentAmount = amount;
            return this;
        }

        public Builder paymentFailReason(String reason) {
            this.paymentFailReason = reason;
            return this;
        }

        public Builder paymentId(String id) {
            this.paymentId = id;
            return this;
        }

        public Builder paymentMethod(String method) {
            this.paymentMethod = method;
            return this;
        }

        public Builder paymentMethodNetwork(String network) {
            this.paymentMethodNetwork = network;
            return this;
        }

        /**
         * Primitive. The model always carries paymentSucceeded, false unless this is called with
         * true.
         */
        public Builder paymentSucceeded(boolean isSuccess) {
            this.paymentSucceeded = isSuccess;
            return this;
        }

        public Builder paymentType(String type) {
            this.paymentType = type;
            return this;
        }

        /**
         * paymentWallet
         * @param wallet
         * @return builder
         */
        public Builder paymentWallet(String wallet) {
            this.paymentWallet = wallet;
            return this;
        }

        /**
         * reasonForVisit
         * @param reason
         * @return builder
         */
        public Builder reasonForVisit(String reason){
            // Same field as setReasonForVisit, so the last call wins.
            this.reasonForVisit = reason;
            return this;
        }

        /** returnJsonObject
         * @return JsonObject
         */
        public JsonObject returnJsonObject(){
            // Produces the same JSON the event would carry, but does not hand anything to
            // EventRestructuring, so no event is recorded.
            AnalyticsEventModelBuilder builder = new AnalyticsEventModelBuilder(this);
            return builder.toJson();
        }

        /**
         * set AlertTitle
         * @param alertTitle
         * @return builder
         */
        public Builder setAlertTitle(String alertTitle) {
            this.alertTitle = alertTitle;
            return this;
        }

        /**
         * setCallTopic
         * @param callTopic
         * @return this
         */
        public Builder setCallTopic(String callTopic) {
            this.callTopic = callTopic;
            return this;
        }

        /**
         * Cancel Reason
         * @param cancelReason
         * @return builder
         */
        public Builder setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
            return this;
        }

        /**
         * setCancellationFailReason
         * @param cancellationFailReason
         * @return builder
         */
        public Builder setCancellationFailReason(String cancellationFailReason) {
            this.cancellationFailReason = cancellationFailReason;
            return this;
        }

        /**
         * setCancellationReason
         * @param cancellationReason
         * @return builder
         */
        public Builder setCancellationReason(String cancellationReason) {
            this.cancellationReason = cancellationReason;
            return this;
        }

        /**
         * setCancellationSuccess
         * @param cancellationSuccess
         * @return builder
         */
        public Builder setCancellationSuccess (boolean cancellationSuccess) {
            // Primitive. cancellationSuccess is always serialized, false by default.
            this.cancellationSuccess = cancellationSuccess;
            return this;
        }

        /**
         * setCardId
         * @param cardId
         * @return builder
         */
        public Builder setCardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        /**
         * cardRenderUuId
         * @param cardRenderUuid
         * @return builder
         */
        public Builder setCardRenderUuid(String cardRenderUuid) {
            this.cardRenderUUID = cardRenderUuid;
            return this;
        }

        /**
         * setDestination
         * @param destination
         * @return builder
         */
        public Builder setDestination(String destination){
            this.destination = destination;
            return this;
        }


        /**
         * setDuration
         * @param value
         * @return builder
         */
        public Builder setDuration(Long value) {
            // Shares the field with eventDuration, so the later of the two calls decides the
            // value. Passing null removes duration from the JSON.
            this.duration = value;
            return this;
        }

        /**
         * setEventType
         * @param eventType
         * @return builder
         */
        public Builder setEventType(String eventType) {
            // Replaces any eventType given to the constructor. build reads the value at the time
            // it is called.
            this.eventType = eventType;
            return this;
        }

        /**
         * setGetInlineUuid
         * @param getInlineUuid
         * @return builder
         */
        public Builder setGetInlineUuid(UUID getInlineUuid) {
            // Null leaves getInlineUuid out of the JSON.
            this.getInlineUuid = getInlineUuid;
            return this;
        }

        /*
         * setGetinlineFailReason
         * @param getinlineFailReason
         * @return builder
         */

        public Builder setGetinlineFailReason(String getinlineFailReason) {
            this.getinlineFailReason = getinlineFailReason;
            return this;
        }

        /*
         * setGetinlineTransId
         * @param getinlineTransId
         * @return builder
         */

        public Builder setGetinlineTransId(String getinlineTransId) {
            this.getinlineTransId = getinlineTransId;
            return this;
        }
        
		/*
		 * setGetinlineSuccess
		 * 
		 * @param getinlineSuccess
		 * 
		 * @return builder
		 */

		public Builder setGetinlinesuccess(Boolean getinlineSuccess) {
			// Null is accepted here. A null value means the getinlineSuccess key is left out of
			// the JSON.
			this.getinlineSuccess = getinlineSuccess;
			return this;
		}

        /*
         * setGetinlineTime
         * @param getinlineTime
         * @return builder
         */

        public Builder setGetinlinetime(String getinlineTime) {
            // Sets getinlineTime. getInLineTime(String) sets the separate getInLineTime field.
            this.getinlineTime = getinlineTime;
            return this;
        }

        /**
         * setIdpEffectiveDate
         * @param idpEffectiveDate
         * @return builder
         */
        public Builder setIdpEffectiveDate (String idpEffectiveDate) {
            this.idpEffectiveDate = idpEffectiveDate;
            return this;
        }

        /**
         * setIdpName
         * @param idpName
         * @return builder
         */
        public Builder setIdpName (String idpName) {
            this.idpName = idpName;
            return this;
        }

        /**
         * setIdpPrice
         * @param idpPrice
         * @return builder
         */
        public Builder setIdpPrice (String idpPrice) {
            this.idpPrice = idpPrice;
            return this;
        }

        /**
         * setIdpPurchaseFailReason
         * @param idpPurchaseFailReason
         * @return builder
         */
        public Builder setIdpPurchaseFailReason (String idpPurchaseFailReason) {
            this.idpPurchaseFailReason = idpPurchaseFailReason;
            return this;
        }

        /**
         * setIdpPurchaseSuccess
         * @param idpPurchaseSuccess
         * @return builder
         */
        public Builder setIdpPurchaseSuccess (boolean idpPurchaseSuccess) {
            // Primitive. idpPurchaseSuccess is always serialized, false by default.
            this.idpPurchaseSuccess = idpPurchaseSuccess;
            return this;
        }

        /**
         * setIdpSoc
         * @param idpSoc
         * @return builder
         */
        public Builder setIdpSoc (String idpSoc) {
            this.idpSoc = idpSoc;
            return this;
        }

        /**
         * setIdpUuid
         * @param idpUuid
         * @return builder
         */
        public Builder setIdpUuid (UUID idpUuid) {
            this.idpUuid = idpUuid;
            return this;
        }

        /**
         * setInStoreWaitTime
         * @param inStoreWaitTime
         * @return builder
         */
        public Builder setInStoreWaitTime(String inStoreWaitTime) {
            this.inStoreWaitTime = inStoreWaitTime;
            return this;
        }

        /**
         * setLeadId
         * @param leadId
         * @return builder
         */
        public Builder setLeadId(String leadId) {
            this.leadId = leadId;
            return this;
        }

        /**
         * setLoginFailReason
         * @param loginFailReason
         * @return builder
         */
        public Builder setLoginFailReason(String loginFailReason) {
            this.loginFailReason = loginFailReason;
            return this;
        }

        /**
         * setLoginSucceeded
         * @param loginSucceeded
         * @return builder
         */
        public Builder setLoginSucceeded(boolean loginSucceeded) {
            // Primitive. loginSucceeded is always serialized, false by default.
            this.loginSucceeded = loginSucceeded;
            return this;
        }

        /**
         * setLoginType
         * @param loginType
         * @return builder
         */
        public Builder setLoginType(String loginType) {
            this.loginType = loginType;
            return this;
        }

        /**
         * setOsLanguage: takes the default locale
         * @return builder
         */
        public Builder setOsLanguage() {
            // Reads the device locale when this is called, not when build runs. Locale.toString
            // gives forms such as "en_US", or just "en" when the locale has no country.
            this.osLanguage = Locale.getDefault().toString();
            return this;
        }

        /**
         * setPageId
         * @return builder
         */
        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        /**
         * setPaymentUuid
         * @param paymentUuid
         * @return builder
         */
        public Builder setPaymentUuid(UUID paymentUuid) {
            // Null leaves paymentUuid out of the JSON.
            this.paymentUuid = paymentUuid;
            return this;
        }

        /**
         *setPresentedTimeSlots
         * @param timeSlots
         * @return builder
         */
        public Builder setPresentedTimeSlots(List<Date> timeSlots) {
            // The list is kept by reference. Changes to it before the model is serialized appear
            // in the JSON. A null list leaves presentedTimeSlots out.
            this.presentedTimeSlots = timeSlots;
            return this;
        }

        /**
         * setReasonForVisit
         * @param reason
         * @return builder
         */
        public Builder setReasonForVisit (String reason) {
            // Same field as reasonForVisit(String), so the last call wins.
            this.reasonForVisit = reason;
            return this;
        }

        /**
         * setScheduleSuccess
         * @param scheduleSuccess
         * @return builder
         */
        public Builder setScheduleSuccess(Boolean scheduleSuccess) {
            // Boxed. Leaving this unset or passing null keeps scheduleSuccess out of the JSON.
            this.scheduleSuccess = scheduleSuccess;
            return this;
        }

        /**
         * setScheduledMsisdn
         * @param ScheduledMsisdn
         * @return builder
         */
        public Builder setScheduledMsisdn(String ScheduledMsisdn) {
            this.scheduledMsisdn = ScheduledMsisdn;
            return this;
        }

        /**
         * setSearchFailReason
         * @param searchFailReason
         * @return builder
         */
        public Builder setSearchFailReason (String searchFailReason) {
            // Feeds the model's storeSearchFailReason.
            this.searchFailReason = searchFailReason;
            return this;
        }

        /**
         * setSearchLong
         * @param searchLong
         * @return builder
         */
        public Builder setSearchLong (Double searchLong) {
            // Feeds the model's searchLong.
            this.searchLong = searchLong;
            return this;
        }

        /**
         * setSelectedSlot
         * @param selectedSlot
         * @return builder
         */
        public Builder setSelectedSlot(Date selectedSlot) {
            this.selectedSlot = selectedSlot;
            return this;
        }

        /**
         * setStoreApptDatetime
         * @param storeApptDatetime
         * @return builder
         */
        public Builder setStoreApptDatetime (String storeApptDatetime) {
            // Stored as appointmentDatetime, which is the JSON key, not storeApptDatetime.
            this.appointmentDatetime = storeApptDatetime;
            return this;
        }

        /**
         * setStoreApptFailReason
         * @param storeApptFailReason
         * @return builder
         */
        public Builder setStoreApptFailReason (String storeApptFailReason) {
            this.storeApptFailReason = storeApptFailReason;
            return this;
        }

        /**
         * setStoreApptSuccess
         * @param storeApptSuccess
         * @return builder
         */
        public Builder setStoreApptSuccess (Boolean storeApptSuccess) {
            // Boxed. Null or unset keeps storeApptSuccess out of the JSON.
            this.storeApptSuccess = storeApptSuccess;
            return this;
        }

        /**
         * setStoreApptTransId
         * @param storeApptTransId
         * @return builder
         */
        public Builder setStoreApptTransId (String storeApptTransId) {
            this.storeApptTransId = storeApptTransId;
            return this;
        }

        /**
         * setStoreApptUuid
         * @param storeApptUuid
         * @return builder
         */
        public Builder setStoreApptUuid (UUID storeApptUuid) {
            this.storeApptUuid = storeApptUuid;
            return this;
        }

        /**
         *setStoreDefinition
         * @param storeDefinition
         * @return builder
         */
        public Builder setStoreDefinition(String storeDefinition){
            this.storeDefinition = storeDefinition;
            return this;
        }

        /**
         * setStoreId
         * @param storeId
         * @return builder
         */
        public Builder setStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }

        /**
         * setStoreLat
         * @param storeLat
         * @return builder
         */
        public Builder setStoreLat (Double storeLat) {
            this.storeLat = storeLat;
            return this;
        }

        /**
         * setStoreLong
         * @param storeLong
         * @return builder
         */
        public Builder setStoreLong (Double storeLong) {
            this.storeLong = storeLong;
            return this;
        }

        /**
         * setStoreSearchLat
         * @param storeSearchLat
         * @return builder
         */
        public Builder setStoreSearchLat(Double storeSearchLat) {
            // Feeds the model's searchLat, which is the key that appears in the JSON.
            this.storeSearchLat = storeSearchLat;
            return this;
        }

        /**
         * set store search success or not
         * @param successfulSearch
         * @return builder
         */
        public Builder setStoreSearchSuccess (Boolean successfulSearch) {
            // The argument is a wrapper but the field is a primitive boolean, so passing null
            // throws a NullPointerException when it is unboxed. Callers must pass true or false.
            // When this is never called the model reports false, not an absent value.
            this.searchSuccess = successfulSearch;
            return this;
        }

        /**
         * Function to set the storeSearchUUID
         * @param id
         * @return the builder object
         */
        public Builder setStoreSearchUUID (UUID id) {
            // The id is copied into the model as storeSearchUuid. Null leaves the key out.
            this.storeSearchUuid = id;
            return this;
        }

        /**
         *
         * @param storeType
         * @return builder
         */
        public Builder setStoreType(String storeType){
            this.storeType = storeType;
            return this;
        }

        /**
         * setStoresFound
         * @param storesFound
         * @return builder
         */
        public Builder setStoresFound(Long storesFound) {
            // The field is a primitive long, so passing null throws a NullPointerException when it
            // is unboxed. When this is never called, storesFound stays 0, and the model still
            // serializes 0 rather than leaving the key out.
            this.storesFound = storesFound;
            return this;
        }

        /**
         * setTokenType
         * @param tokenType
         * @return builder
         */
        public Builder setTokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        /**
         * setVariantId
         * @param variantId
         * @return builder
         */
        public Builder setVariantId(String variantId){
            this.variantId = variantId;
            return this;
        }

        /**
         * setViewUUID: starts a new view UUID in PageUUID
         * @return builder
         */
        public Builder setViewUUID () {
            // Acts on PageUUID directly and leaves this builder's fields unchanged. The new view
            // id is not part of this model's JSON.
            PageUUID.getInstance().newViewUUID();
            return this;
        }

        /**
         * storeId
         * @param storeId
         * @return builder
         */
        public Builder storeId(String storeId){
            // Same field as setStoreId, so whichever of the two is called last wins.
            this.storeId = storeId;
            return this;
        }

        /**
         * createTransactionId: registers a new transaction UUID under the name and starts its time tracker
         * @param name
         */
        private void createTransactionId(String name){
            // A fresh random UUID per call. Calling this again with the same name registers a new
            // id, and later eventDuration calls measure from this newer start.
            UUID uuid = UUID.randomUUID();
            // The name-to-id mapping must be stored before the tracker starts. eventDuration finds
            // the id by name first, then reads the start time by id.
            this.pageUUID.setTransactionId(name, uuid);
            this.pageUUID.setTimeTracker(uuid);
        }

        /**
         * transactionId
         * @param name
         * @return builder
         */
        public Builder transactionId(String name){
            // Only starts tracking. Nothing is written to this builder's fields, so the
            // transaction shows up in an event only when a later builder calls eventDuration with
            // the same name.
            createTransactionId(name);
            return this;
        }

        /**
         * triggerMessage
         * @param triggerMessage
         * @return builder
         */
        public Builder triggerMessage(String triggerMessage){
            this.triggerMessage = triggerMessage;
            return this;
        }

        /**
         * triggerSource
         * @param triggerSource
         * @return builder
         */
        public Builder triggerSource(String triggerSource){
            this.triggerSource = triggerSource;
            return this;
        }

        /**
         * triggerType
         * @param triggerType
         * @return builder
         */
        public Builder triggerType(String triggerType){
            this.triggerType = triggerType;
            return this;
        }
    }
}
