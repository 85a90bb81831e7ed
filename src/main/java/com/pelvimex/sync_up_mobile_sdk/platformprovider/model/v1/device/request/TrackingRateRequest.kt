/*
 * Interface with no members of its own, serving only as a namespace for two tracking enums.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

interface TrackingRateRequest {
    enum class TrackingMode {
        LIVE,
        NORMAL;
    }

    enum class AffectedDeviceProfile {
        ALL;
    }
}
