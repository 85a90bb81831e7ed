/*
 * Rebuilds a destination's two nullable string arguments from a Bundle. The selectDeviceImei key
 * must be present, though its value may be null. tabPosition falls back to "0" when its key is
 * absent.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingTabFragmentArgs(
    val selectDeviceImei: String?,
    val tabPosition: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingTabFragmentArgs {
      bundle.setClassLoader(OnBoardingTabFragmentArgs::class.java.classLoader)
      val __tabPosition : String?
      __tabPosition = if (bundle.containsKey("tabPosition")) {
        bundle.getString("tabPosition")
      } else {
        "0"
      }
      val __selectDeviceImei : String?
      if (bundle.containsKey("selectDeviceImei")) {
        __selectDeviceImei = bundle.getString("selectDeviceImei")
      } else {
        throw IllegalArgumentException("Required argument \"selectDeviceImei\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingTabFragmentArgs(__selectDeviceImei, __tabPosition)
    }
  }
}
