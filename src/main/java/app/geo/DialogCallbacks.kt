/*
 * Declares three callbacks that take no arguments and return nothing.
 */
package app.geo

interface DialogCallbacks {
    fun onConfirm()
    fun onCancel()
    fun onDismiss()
}
