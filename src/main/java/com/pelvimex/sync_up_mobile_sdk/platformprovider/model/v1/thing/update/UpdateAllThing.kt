/*
 * Declares an empty class with no properties or behavior.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update

class UpdateAllThing
