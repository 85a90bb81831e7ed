package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

/**
 * A device-reported error code, read and parcelled by constant name. The code names no concrete
 * codes; Gson reads a name that is not listed here as null.
 */
enum class ErrorCode
