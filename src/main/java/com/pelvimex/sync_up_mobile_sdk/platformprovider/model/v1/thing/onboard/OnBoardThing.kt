/*
 * Base for onboarding models, requiring each one to expose an optional device link operation.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation

abstract class OnBoardThing {

    abstract val deviceLinkOperation: DeviceLinkOperation?

}
