/*
 * Three callbacks for terms being accepted, declined or scrolled.
 */
package com.valsaro.syncuptag.fragment

interface TermsActionListener {

  fun onTermsAccepted()

  fun onTermsDeclined()

  fun onTermsScrolled()
}
