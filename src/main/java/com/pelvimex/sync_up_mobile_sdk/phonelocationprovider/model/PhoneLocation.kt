package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Phone

/** The phone things of the phonelocation/v1/things endpoints are the platform's Phone things. */
typealias PhoneLocation = Phone
