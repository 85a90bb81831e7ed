package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import io.reactivex.functions.Function as h_2

internal object ThingCastMapper : h_2<AllThing, AllThing> {
    /**
     * No conversion happens; the same instance is returned.
     */
    override fun apply(thing: AllThing): AllThing {
        return thing
    }
}
