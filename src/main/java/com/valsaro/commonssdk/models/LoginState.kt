package com.valsaro.commonssdk.models

/**
 * Whether the user is signed in to the identity service.
 */
enum class LoginState {
    LOGGED_IN,
    LOGGED_OUT
}
