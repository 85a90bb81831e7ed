/*
 * Holds one service instance that the request executors pass to their call.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

class ServiceHolder<S>(val service: S)
