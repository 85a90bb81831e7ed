/*
 * Sharing screen callbacks for progress, results, dialogs, steps and clicks; showProgress,
 * hideProgress and onRetry default to doing nothing.
 */
package com.valsaro.syncuptag.fragment

interface SharingActionListener {
    fun showProgress() {}
    fun hideProgress() {}
    fun showError()
    fun showSuccess()

    fun onConfirm()
    fun onCancel()
    fun onRetry() {}
    fun onDismiss()

    fun onNext()
    fun onBack()

    fun onEditSharingClick()
    fun onTagTypeClick()
    fun onAdvanceSettingsClick()
    fun onInfoClick()
}
