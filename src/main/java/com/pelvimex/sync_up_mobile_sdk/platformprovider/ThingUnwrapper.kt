/*
 * Hands a Thing back as type T, usable as an Rx Function in a map or directly through unwrap.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import io.reactivex.functions.Function

internal class ThingUnwrapper<T, R> : Function<Thing, T> {
    override fun apply(thing: Thing): T {
        return unwrap(thing)
    }

    @Suppress("UNCHECKED_CAST")
    fun unwrap(thing: Thing): T {
        // Erasure makes this cast unchecked, so a wrong T fails only where the value is used.
        return thing as T
    }

    companion object {
        val instance: ThingUnwrapper<*, *> = ThingUnwrapper<Any?, Any?>()
    }
}
