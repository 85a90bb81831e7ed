package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import io.reactivex.functions.Function

// Passes the thing through unchanged, cast to the caller's type.
internal class ThingIdentity<T, R> : Function<Thing, T> {
    /**
     * This cast is unchecked, so a wrong T is not caught here; it fails where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(thing: Thing): T = thing as T

    companion object {
        /**
         * It holds no state, so one instance serves every type.
         */
        val instance = ThingIdentity<Any, Any>()
    }
}
