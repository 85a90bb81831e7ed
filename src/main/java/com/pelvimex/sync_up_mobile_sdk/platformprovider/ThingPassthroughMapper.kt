/*
 * Passes a thing straight through as an RxJava function, returning the same reference it was
 * given.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import io.reactivex.functions.Function

internal object ThingPassthroughMapper : Function<AllThing, AllThing> {
    override fun apply(thing: AllThing): AllThing {
        return thing
    }
}
