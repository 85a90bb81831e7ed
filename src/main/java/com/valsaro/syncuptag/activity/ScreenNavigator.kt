/*
 * Declares the screen-level operations a host exposes: opening screens or dialogs with Bundle
 * arguments, opening for a result keyed by request code, and toggles for banner, toolbar, loading,
 * enabled, checkable and error state.
 */
package com.valsaro.syncuptag.activity

import android.os.Bundle

interface ScreenNavigator {
    fun openDetails(args: Bundle?)
    fun openScreen(args: Bundle?)
    fun openForResult(args: Bundle?, requestCode: Int)
    fun showDialog(args: Bundle?)
    fun hideKeyboard()
    fun clearSelection()
    fun restoreState(state: Bundle)
    fun setBannerVisible(visible: Boolean)
    fun setToolbarVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
    fun setEnabledState(state: Boolean)
    fun refreshList()
    fun dismissDialog()
    fun showMessage(message: String)
    fun setCheckable(checkable: Boolean)
    fun setError(hide: Boolean, error: String?)
    fun setIconRes(res: Int?)
}
