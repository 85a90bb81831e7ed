/*
 * Turns a fetched list of things into a new list and refreshes the analytics registry of known
 * things. apply calls trackAndCopy, which has this side effect on every call.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker.RegisteredThings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import io.reactivex.functions.Function

internal class ThingListMapper<T, R> : Function<List<Thing>, List<T>> {
    companion object {
        val instance = ThingListMapper<Thing, Any>()
    }

    override fun apply(things: List<Thing>): List<T> {
        return trackAndCopy(things)
    }

    fun trackAndCopy(things: List<Thing>): List<T> {
        // refresh
        RegisteredThings.instance.clear()
        for (thing in things) {
            // Each thing is registered by its id. The device and hardware ids come through safe
            // calls, so they are null when currentDevice is null.
            RegisteredThings.instance.register(
                thing.id,
                thing.currentDevice?.deviceId,
                thing.currentDevice?.hardwareId
            )
        }

        // The list is sized to the input. An empty input still clears the registry and then
        // returns an empty list.
        val array = ArrayList<T>(things.size)
        for (thing in things) {
            array.add(thing as T)
        }
        return array
    }
}
