/*
 * An RxJava Function that returns each Thing unchanged, serving as a no-op mapping step.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import io.reactivex.functions.Function

object ThingIdentityFunction : Function<Thing, Thing>{
    override fun apply(thing: Thing): Thing = thing

}
