/*
 * Defines two navigation actions out of one screen. One of them carries a retry value, a message
 * and a tag in a Bundle; the other carries only an action id. Callers obtain both through the
 * companion factories.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class LightSensorSettingsFragmentDirections private constructor() {
  /**
   * retryValue and errorMessage are non-null, while tagDetail may be null.
   */
  private data class ActionLightSensorSettingsFragmentToLightSensorErrorFragment(
    val retryValue: Preferences,
    val errorMessage: String,
    val tagDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_lightSensorSettingsFragment_to_lightSensorErrorFragment

    /**
     * The runtime class check picks the only valid cast, so the compiler's never-succeeds warning
     * is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Preferences::class.java)) {
        // The cast has no nullable marker because retryValue can't be null.
        result.putParcelable("retry_value", this.retryValue as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Preferences::class.java)) {
        result.putSerializable("retry_value", this.retryValue as Serializable)
      } else {
        throw UnsupportedOperationException(Preferences::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Uses snake_case keys here, unlike the camelCase keys of other actions, so readers must use
      // "error_message", "retry_value" and "tag_detail".
      result.putString("error_message", this.errorMessage)
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("tag_detail", this.tagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("tag_detail", this.tagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object Directions {
    fun actionToLightSensorErrorFragment(
      retryValue: Preferences,
      errorMessage: String,
      tagDetail: TagDeviceDetail?
    ): NavDirections = ActionLightSensorSettingsFragmentToLightSensorErrorFragment(retryValue, errorMessage, tagDetail)

    /**
     * ActionOnlyNavDirections supplies just the id and an empty Bundle, since this destination
     * takes no arguments.
     */
    fun actionToLightSensorInfoPadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lightSensorSettingsFragment_to_lightSensorInfoPadFragment)
  }
}
