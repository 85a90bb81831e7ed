package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control

/**
 * How a request uses the in-memory response cache (see CacheInterceptor): NONE bypasses it,
 * PREFER answers from it when a fresh entry exists, ONLY never reaches the network, and REFRESH
 * always goes to the network and stores the answer.
 */
enum class CacheMode {
    NONE,
    PREFER,
    ONLY,
    REFRESH
}
