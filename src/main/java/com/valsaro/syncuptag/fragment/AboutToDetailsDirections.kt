/*
 * Builds the navigation action from the about screen to the details screen. The url, title and
 * isBackRequired values are packed into a Bundle under exactly those key names.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class AboutToDetailsDirections private constructor() {
  companion object {
    /**
     * isBackRequired is false when the caller leaves it out.
     */
    fun actionAboutToDetails(
      url: String,
      title: String,
      isBackRequired: Boolean = false
    ): NavDirections = ActionAboutToDetails(url,
        title,
        isBackRequired)

    private data class ActionAboutToDetails(
      val url: String,
      val title: String,
      val isBackRequired: Boolean
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_about_to_details

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("url", url)
          result.putString("title", title)
          result.putBoolean("isBackRequired", isBackRequired)
          return result
        }
    }
  }
}
