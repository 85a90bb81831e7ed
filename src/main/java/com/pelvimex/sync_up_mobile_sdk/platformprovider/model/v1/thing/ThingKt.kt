@file:JvmName("ThingKt")

package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardPhone
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnboardTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateKid
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdatePet
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdatePhone
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker

/**
 * Gson picks the concrete Thing from the JSON "thingType" field, which stays in the object so each
 * subclass reads its own thingType.
 */
val THING_FACTORY: RuntimeTypeAdapterFactory<Thing> = RuntimeTypeAdapterFactory
    .of(Thing::class.java, "thingType", true)
    .registerSubtype(Tracker::class.java, Thing.Type.TRACKER.name)
    .registerSubtype(Pet::class.java, Thing.Type.PET.name)
    .registerSubtype(Phone::class.java, Thing.Type.PHONE.name)

/**
 * The onboarding models keep thingType transient; the factory writes it as "thingType".
 */
val ONBOARD_THING_FACTORY: RuntimeTypeAdapterFactory<OnBoardThing> = RuntimeTypeAdapterFactory
    .of(OnBoardThing::class.java, "thingType")
    .registerSubtype(OnboardTracker::class.java, Thing.Type.TRACKER.name)
    .registerSubtype(OnBoardPhone::class.java, Thing.Type.PHONE.name)

/**
 * Update models are written by their own class; those that serialize thingType carry it themselves.
 */
val UPDATE_THING_FACTORY: RuntimeTypeAdapterFactory<UpdateThing> = RuntimeTypeAdapterFactory
    .of(UpdateThing::class.java, "thingType", true)
    .registerSubtype(UpdateTracker::class.java, Thing.Type.TRACKER.name)
    .registerSubtype(UpdatePet::class.java, Thing.Type.PET.name)
    .registerSubtype(UpdatePhone::class.java, Thing.Type.PHONE.name)
    .registerSubtype(UpdateKid::class.java, "KID")
