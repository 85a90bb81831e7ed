package com.valsaro.syncuptag.fragment

/**
 * Screen event callbacks. None takes arguments, so any data an implementer needs must come from
 * its own state.
 */
interface MapTypeCallbacks {
  fun onShowDialog()

  fun onHideDialog()

  fun onRefresh()

  fun onBackClicked()

  fun onCloseClicked()

  fun onNextClicked()

  fun onSkipClicked()

  fun onDoneClicked()

  fun onCancelClicked()

  fun onRetryClicked()

  fun onHelpClicked()

  fun onSettingsClicked()

  fun onShareClicked()

  fun onEditClicked()

  fun onDeleteClicked()

  fun onSaveClicked()

  fun onConfirmClicked()

  fun onLearnMoreClicked()

  fun onContactUsClicked()

  fun onTermsClicked()
}
