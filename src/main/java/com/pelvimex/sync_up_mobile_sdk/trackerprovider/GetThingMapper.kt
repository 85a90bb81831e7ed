/*
 * Passes a Thing through an Rx mapping step unchanged: apply calls cast, an unchecked cast to T,
 * and the shared instance fixes T to Thing.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import io.reactivex.functions.Function

internal class GetThingMapper<T, R> : Function<Thing, T> {
    companion object {
        val instance = GetThingMapper<Thing, Any>()
    }

    override fun apply(thing: Thing): T {
        return cast(thing)
    }

    fun cast(thing: Thing): T {
        return thing as T
    }
}
