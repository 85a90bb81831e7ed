/*
 * Single callback that passes an on or off loading state to its implementer.
 */
package com.valsaro.syncuptag.activity

interface LoadingListener {
    fun setRefreshing(isLoading: Boolean)
}
