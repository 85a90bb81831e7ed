/*
 * Declares three callbacks with no arguments, for dismiss, back and show-details events.
 */
package com.valsaro.syncuptag.fragment

interface LocationHistoryItemListener {
    fun onDismiss()
    fun onBack()
    fun onShowDetails()
}
