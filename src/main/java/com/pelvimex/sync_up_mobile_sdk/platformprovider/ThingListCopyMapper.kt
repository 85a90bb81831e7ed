/*
 * Maps a list of things to a new list sized to the input, with the same objects in the same order;
 * an empty input gives an empty output.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import io.reactivex.functions.Function

internal object ThingListCopyMapper : Function<List<AllThing>, List<AllThing>> {
    override fun apply(things: List<AllThing>): List<AllThing> {
        val copy = ArrayList<AllThing>(things.size)
        for (thing in things) {
            copy.add(thing)
        }
        return copy
    }
}
