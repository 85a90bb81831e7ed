/*
 * Retry and back click callbacks, which NoInternetActivity implements for its data-bound screen.
 */
package com.valsaro.syncuptag.activity

interface NoInternetCallbacks {
    fun onRetryClicked()
    fun onBackClicked()
}
