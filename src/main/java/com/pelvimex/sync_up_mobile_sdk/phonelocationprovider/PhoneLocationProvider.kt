package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

/**
 * Phone location provider; implemented by [PhoneLocationApiProvider].
 */
interface PhoneLocationProvider
