package com.pelvimex.sync_up_mobile_sdk.loginprovider.login

/**
 * How the sign-in page is displayed; code is the value sent as the "display" parameter.
 */
data class DisplayType(val code: String)
