/*
 * Declares seven no-argument actions that an implementer must handle, none of which returns a
 * result.
 */
package com.valsaro.syncuptag.fragment

interface LocationPermissionCallbacks {
    fun onAccept()
    fun onDecline()
    fun onRefresh()
    fun onEdit()
    fun onDelete()
    fun onSelect()
    fun onClose()
}
