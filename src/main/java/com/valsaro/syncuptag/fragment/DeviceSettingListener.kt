package com.valsaro.syncuptag.fragment

/**
 * Interface that defines callbacks for primary and secondary actions.
 *
 * This interface is designed to be implemented by any class that
 * needs to respond to primary and secondary action events.
 */
interface DeviceSettingListener {
    /**
     * Called when the primary action is triggered.
     */
    fun onPrimaryAction()

    /**
     * Called when the secondary action is triggered.
     */
    fun onSecondaryAction()
}
