package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward

/**
 * The kind of a reward, read and parcelled by constant name. The code names no concrete kinds;
 * Gson reads a name that is not listed here as null.
 */
enum class Type
