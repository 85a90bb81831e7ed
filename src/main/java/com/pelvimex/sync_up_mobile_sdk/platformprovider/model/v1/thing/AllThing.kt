/*
 * Lists one thing of any type with its location-rate settings. The nested enums match the constant
 * names in the JSON, and Gson leaves a field null when the JSON holds a name that is not listed.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

/** A thing of any type as the platform lists it. */
data class AllThing(
    val id: String,
    val name: String?,
    val thingType: Type?,
    val trackerType: TrackerType?,
    val locationRateProfile: LocationRateProfile?,
    val locationRateType: LocationRateType?
) {
    enum class Type { TRACKER, PET, PHONE, KID }

    enum class TrackerType { TAG, OTHER }

    enum class LocationRateProfile { PREDEFINED, CUSTOM, DEFAULT }

    enum class LocationRateType {
        OTHER, BACKPACK, LUNCH_BOX, BICYCLE, LUGGAGE, GYM_BAG, BRIEFCASE, PET, VEHICLE, BAG, PERSON, KEYS,
        NONMOTORVEHICLE, WALLET_OR_PURSE, AUTOMOBILE, MOTORVEHICLE
    }
}
