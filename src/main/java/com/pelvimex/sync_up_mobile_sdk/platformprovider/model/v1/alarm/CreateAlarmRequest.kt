package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm

/** Sent or returned by the platform API as it stands; no caller reads its fields. */
class CreateAlarmRequest
