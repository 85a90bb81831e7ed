/*
 * Registers the three invite request classes under their product names so Gson can write and read
 * the PostInviteRequest hierarchy with a "product" type field.
 */
@file:JvmName("SendInviteRequestKt")

package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product

val SEND_INVITE_FACTORY: RuntimeTypeAdapterFactory<PostInviteRequest> = RuntimeTypeAdapterFactory
    .of(PostInviteRequest::class.java, "product")
    .registerSubtype(SendTrackerInviteRequest::class.java, Product.TRACKER.name)
    .registerSubtype(SendInviteRequest::class.java, Product.KIDSWATCH.name)
    .registerSubtype(SendInvitePhoneLocationRequest::class.java, Product.PHONE_LOCATION.name)
