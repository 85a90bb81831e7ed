/*
 * Callback pair for a tag being activated or its activation being skipped.
 */
package com.valsaro.syncuptag.fragment

interface TagActivationListener {

  fun onTagActivated()

  fun onTagActivationSkipped()
}
