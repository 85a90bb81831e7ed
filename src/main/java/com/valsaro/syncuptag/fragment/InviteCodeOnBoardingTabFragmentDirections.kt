/*
 * Builds navigation actions from one screen to three destinations, each pairing a navigation-graph
 * action id with an argument Bundle. Callers go through the companion factories, which return
 * private data classes behind the NavDirections interface. The navigation controller then calls
 * getActionId and getArguments. Values are written under fixed string keys that the receiving
 * screens' argument readers must use exactly. Because these are data classes, two directions built
 * with equal arguments compare equal.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import java.io.Serializable

class InviteCodeOnBoardingTabFragmentDirections private constructor() {
  /**
   * Carries the six values handed to the error destination; the object fields and the code may be
   * null, while the flag and onboardType always hold a value.
   */
  private data class ActionInviteCodeOnBoardingTabFragmentToInviteCodeErrorFragment(
    val platformError: PlatformError?,
    val errorDisplay: ErrorDisplay?,
    val invitecode: String?,
    val isFromPublicApiFailure: Boolean,
    val selectedTagDetail: TagDeviceDetail?,
    val onboardType: Int
  ) : NavDirections {
    /**
     * The id must name an action in the navigation graph, or navigating with these directions
     * fails at runtime.
     */
    override fun getActionId(): Int = R.id.action_inviteCodeOnBoardingTabFragment_to_inviteCodeErrorFragment

    /**
     * The compiler can see that casting a class that doesn't implement Parcelable or Serializable
     * can never succeed, so the warning is silenced; the runtime class check picks the one branch
     * whose cast is valid.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // When a class implements both interfaces, Parcelable wins; a null value is stored as a null
      // entry under the key.
      if (Parcelable::class.java.isAssignableFrom(PlatformError::class.java)) {
        result.putParcelable("platformError", this.platformError as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PlatformError::class.java)) {
        result.putSerializable("platformError", this.platformError as Serializable?)
      } else {
        // Reached only if the declared class implements neither interface, and then no Bundle is
        // produced at all.
        throw UnsupportedOperationException(PlatformError::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
        result.putParcelable("errorDisplay", this.errorDisplay as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
        result.putSerializable("errorDisplay", this.errorDisplay as Serializable?)
      } else {
        throw UnsupportedOperationException(ErrorDisplay::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Key spellings differ in style ("invitecode", "onboard_type", camelCase), and each must
      // match its reader; for example onboardType 2 is stored as the int 2 under "onboard_type".
      result.putString("invitecode", this.invitecode)
      result.putInt("onboard_type", this.onboardType)
      result.putBoolean("isFromPublicApiFailure", this.isFromPublicApiFailure)
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries the tag and two flags for the activation destination; both flags are false unless the
   * factory caller sets them.
   */
  private data class ActionInviteCodeOnBoardingTabFragmentToTagActivationFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val isInviteCodeOnBoarding: Boolean,
    val isFromInviteInquiry: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inviteCodeOnBoardingTabFragment_to_tagActivationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Primitive flags need no class check and are always written, even when false.
      result.putBoolean("isInviteCodeOnBoarding", this.isInviteCodeOnBoarding)
      result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
      return result
    }
  }

  /**
   * All three values are non-null, so the Bundle never holds null for these keys.
   */
  private data class ActionInviteCodeOnBoardingTabFragmentToMapHelpCenterFragmentWebView(
    val url: String,
    val title: String,
    val isBackRequired: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inviteCodeOnBoardingTabFragment_to_mapHelpCenterFragmentWebView

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      result.putBoolean("isBackRequired", this.isBackRequired)
      return result
    }
  }

  /**
   * The companion is named Directions, so callers may write either the outer class name or
   * Directions before a factory.
   */
  companion object Directions {
    /**
     * Has no defaults: every one of the six values must be supplied, even when null.
     */
    fun actionToInviteCodeErrorFragment(
      platformError: PlatformError?,
      errorDisplay: ErrorDisplay?,
      invitecode: String?,
      isFromPublicApiFailure: Boolean,
      selectedTagDetail: TagDeviceDetail?,
      onboardType: Int
    ): NavDirections =
        ActionInviteCodeOnBoardingTabFragmentToInviteCodeErrorFragment(platformError, errorDisplay, invitecode,
        isFromPublicApiFailure, selectedTagDetail, onboardType)

    /**
     * For example, actionToTagActivationFragment(tag) yields a Bundle with selectedTagDetail=tag,
     * isInviteCodeOnBoarding=false and isFromInviteInquiry=false.
     */
    fun actionToTagActivationFragment(
      selectedTagDetail: TagDeviceDetail?,
      isInviteCodeOnBoarding: Boolean = false,
      isFromInviteInquiry: Boolean = false
    ): NavDirections = ActionInviteCodeOnBoardingTabFragmentToTagActivationFragment(selectedTagDetail, isInviteCodeOnBoarding,
        isFromInviteInquiry)

    fun actionToMapHelpCenterFragmentWebView(
      url: String,
      title: String,
      isBackRequired: Boolean
    ): NavDirections =
        ActionInviteCodeOnBoardingTabFragmentToMapHelpCenterFragmentWebView(url, title, isBackRequired)
  }
}
