/*
 * Models a partial update of a kid thing as mutable properties, each optional one starting as
 * null. thingId and thingType are lateinit with no default, and equals, hashCode and toString all
 * read them, so they throw UninitializedPropertyAccessException until both are set. thingType is
 * transient, so Gson leaves it out, and birthdate goes through SimpleDateAdapter; with Gson's
 * default settings the null properties are omitted from the JSON as well.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update

import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.SimpleDateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AcceptedTerms
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Kid
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity.ActivityGoals
import java.util.Date

class UpdateKid : UpdateThing() {
    @Transient
    lateinit var thingType: Thing.Type

    override lateinit var thingId: String

    @JsonAdapter(SimpleDateAdapter::class)
    var birthdate: Date? = null

    var coppa: AcceptedTerms? = null

    /**
     * Nullable Boolean: null, true and false are three distinct values, so equals treats an unset
     * flag as different from false.
     */
    var enableCamera: Boolean? = null

    var enableTrackMode: Boolean? = null

    var gender: String? = null

    var goals: ActivityGoals? = null

    var liveLocationRateValue: Long? = null

    var locationRateProfile: Kid.LocationRateProfile? = null

    var locationRateType: Kid.LocationRateType? = null

    var locationRateValueInSeconds: Long? = null

    var name: String? = null

    var notes: String? = null

    var relation: String? = null

    var watchType: Kid.Type? = null

    /**
     * Compares all sixteen properties, including the transient thingType, so two updates for the
     * same thingId with any differing value are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UpdateKid) return false

        if (thingId != other.thingId) return false
        if (thingType != other.thingType) return false
        if (notes != other.notes) return false
        if (name != other.name) return false
        // Date equality compares the millisecond values, so two dates at the same instant match
        // even when they are different objects.
        if (birthdate != other.birthdate) return false
        if (gender != other.gender) return false
        if (relation != other.relation) return false
        if (locationRateProfile != other.locationRateProfile) return false
        if (locationRateValueInSeconds != other.locationRateValueInSeconds) return false
        if (locationRateType != other.locationRateType) return false
        if (watchType != other.watchType) return false
        if (enableTrackMode != other.enableTrackMode) return false
        if (liveLocationRateValue != other.liveLocationRateValue) return false
        if (goals != other.goals) return false
        if (enableCamera != other.enableCamera) return false
        if (coppa != other.coppa) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the two lateinit properties, which are never null once set, then adds each
        // nullable one with null counting as 0, in the order equals uses.
        var result = thingId.hashCode()
        result = 31 * result + thingType.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (birthdate?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (relation?.hashCode() ?: 0)
        result = 31 * result + (locationRateProfile?.hashCode() ?: 0)
        result = 31 * result + (locationRateValueInSeconds?.hashCode() ?: 0)
        result = 31 * result + (locationRateType?.hashCode() ?: 0)
        result = 31 * result + (watchType?.hashCode() ?: 0)
        result = 31 * result + (enableTrackMode?.hashCode() ?: 0)
        result = 31 * result + (liveLocationRateValue?.hashCode() ?: 0)
        result = 31 * result + (goals?.hashCode() ?: 0)
        result = 31 * result + (enableCamera?.hashCode() ?: 0)
        result = 31 * result + (coppa?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateKid(thingId=$thingId, thingType=$thingType, notes=$notes, name=$name, birthdate=$birthdate, gender=$gender, relation=$relation, locationRateProfile=$locationRateProfile, locationRateValueInSeconds=$locationRateValueInSeconds, locationRateType=$locationRateType, watchType=$watchType, enableTrackMode=$enableTrackMode, liveLocationRateValue=$liveLocationRateValue, goals=$goals, enableCamera=$enableCamera, coppa=$coppa)"
    }

}
