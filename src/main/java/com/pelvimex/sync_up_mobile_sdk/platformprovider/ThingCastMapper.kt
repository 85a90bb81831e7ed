/*
 * An RxJava function that returns the thing it receives as it is: the same object, not copied or
 * cast.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import io.reactivex.functions.Function

internal object ThingCastMapper : Function<AllThing, AllThing> {
    override fun apply(thing: AllThing): AllThing {
        return thing
    }
}
