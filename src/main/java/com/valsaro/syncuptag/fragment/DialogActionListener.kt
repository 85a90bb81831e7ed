/*
 * Callback a dialog uses to report its primary or secondary action.
 */
package com.valsaro.syncuptag.fragment

interface DialogActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
