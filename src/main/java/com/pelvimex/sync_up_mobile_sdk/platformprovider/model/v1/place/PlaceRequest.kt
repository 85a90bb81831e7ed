package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place

/** Sent or returned by the platform API as it stands; no caller reads its fields. */
class PlaceRequest
