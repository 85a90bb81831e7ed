package listener

/** Told each time a ToggleCustomView is switched by a click; reading its checked state then gives the new value. */
interface OnToggleListener {
    fun onToggle()
}
