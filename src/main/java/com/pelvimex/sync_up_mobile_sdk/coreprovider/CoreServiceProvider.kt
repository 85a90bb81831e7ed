package com.pelvimex.sync_up_mobile_sdk.coreprovider

/**
 * Injectable interface for providing Core API services.
 */
interface CoreServiceProvider {
}
