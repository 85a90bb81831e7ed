/*
 * Forwards a no-argument callback to the maps fragment's app-update handler.
 */
package com.valsaro.syncuptag.fragment

class AppUpdateEventListener internal constructor(private val fragment: MapsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.onAppUpdateEventListener()
    }
}
