/*
 * Rebuilds the web view screen's arguments from a Bundle: the url and title must be present and
 * non-null, and the back flag defaults to false. As a data class, it gets value equality over all
 * three fields.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class WebViewFragmentArgs(
  val url: String,
  val title: String,
  val isBackRequired: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      var url: String?
      var title: String?
      var isBackRequired: Boolean
      // A present key holding null fails just as a missing key does, though with a different
      // message, so a bundle holding only url fails at the title check.
      if (bundle.containsKey("url")) {
        url = bundle.getString("url")
        if (url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("title")) {
        title = bundle.getString("title")
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // Unlike the two strings, the flag is optional and reads as false when absent.
      if (bundle.containsKey("isBackRequired")) {
        isBackRequired = bundle.getBoolean("isBackRequired")
      } else {
        isBackRequired = false
      }
      return WebViewFragmentArgs(url, title, isBackRequired)
    }
  }
}
