package com.valsaro.syncuptag.fragment

/**
 * A settings screen as its layouts see it (switch rows, push banner): the confirm action of the
 * screen's dialog or banner is passed to it.
 */
interface SettingsMenuHandler {

  fun onConfirmed()
}
