/*
 * Reports an outcome through one of two no-argument callbacks: onSucceed or onFailed.
 */
package com.valsaro.syncuptag.fragment

interface ShareNamingListener {
  fun onSucceed()

  fun onFailed()
}
