package com.valsaro.syncuptag.fragment

/**
 * Callbacks for the actions of the invite flow.
 */

interface InviteFlowActionListener {
    /**
     * Implementations must define all three callbacks because none has a default body.
     */
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onTertiaryAction()
}
