/*
 * Abstract base for thing update models; subclasses supply the target thingId.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update

abstract class UpdateThing {
    abstract val thingId: String
}
