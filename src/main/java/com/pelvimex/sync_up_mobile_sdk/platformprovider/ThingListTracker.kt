package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker.RegisteredThings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import io.reactivex.functions.Function

internal class ThingListTracker<T, R> : Function<List<Thing>, List<T>> {
    companion object {
        @JvmField
        val instance = ThingListTracker<Any, Any>()
    }

    override fun apply(things: List<Thing>): List<T> {
        return things.trackThings()
    }

    /**
     * Extension function for lists of [Thing]s. This function clears
     * the [RegisteredThings] store before iterating over the
     * [Thing]s and re-registering them for analytics purposes.
     */
    fun List<Thing>.trackThings(): List<T> {
        // Clearing first makes the store mirror this list exactly; an empty list leaves it empty.
        RegisteredThings.instance.clear()

        forEach {
            RegisteredThings.instance.register(it.id, it.currentDevice?.deviceId, it.currentDevice?.hardwareId)
        }
        // The cast to T is unchecked, so no element is converted or checked here.
        return map { it as T }
    }
}
