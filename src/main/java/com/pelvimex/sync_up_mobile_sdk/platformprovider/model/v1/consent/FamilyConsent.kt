package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.consent

/** Sent or returned by the platform API as it stands; no caller reads its fields. */
class FamilyConsent
