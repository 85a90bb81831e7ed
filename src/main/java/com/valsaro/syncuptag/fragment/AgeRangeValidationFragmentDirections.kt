/*
 * Builds the navigation directions that lead away from the age range screen. Each private data
 * class pairs one action id with a Bundle of arguments, and the companion's static factories are
 * the only way to create them, because the outer class cannot be instantiated. A caller hands the
 * returned NavDirections to the navigation controller, which reads the id and the arguments. Each
 * Bundle key written here must match the key that the destination's argument reader looks up.
 * TourAnimationFragmentArgs reads the three tour flags under exactly these names.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R

class AgeRangeValidationFragmentDirections private constructor() {
  private data class ActionAgeRangeValidationFragmentToInviteInquiryFragment(
    val mob: String?,
    val termsList: Array<TermsDocument>
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_ageRangeValidationFragment_to_inviteInquiryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("mob", this.mob)
      // putParcelableArray only accepts this array because TermsDocument is Parcelable, and the
      // array is stored as given. A null mob is stored as a null value, so the key is still
      // present.
      result.putParcelableArray("termsList", this.termsList)
      return result
    }
  }

  private data class
      ActionAgeRangeValidationFragmentToMapHelpCenterFragmentWebView(
    val url: String,
    val title: String,
    val isBackRequired: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_ageRangeValidationFragment_to_mapHelpCenterFragmentWebView

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      result.putBoolean("isBackRequired", this.isBackRequired)
      return result
    }
  }

  /**
   * All three flags default to false, which is the same value TourAnimationFragmentArgs falls back
   * to when a key is absent.
   */
  private data class ActionAgeRangeValidationFragmentToTourAnimationFragment(
    val isInviteCodeOnBoarding: Boolean = false,
    val isFromInviteInquiry: Boolean = false,
    val isFromMoreFragment: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_ageRangeValidationFragment_to_tourAnimationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isInviteCodeOnBoarding", this.isInviteCodeOnBoarding)
      result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
      result.putBoolean("isFromMoreFragment", this.isFromMoreFragment)
      return result
    }
  }

  companion object {
    @JvmStatic
    fun actionToInviteInquiryFragment(mob: String?, termsList: Array<TermsDocument>):
        NavDirections = ActionAgeRangeValidationFragmentToInviteInquiryFragment(mob, termsList)

    @JvmStatic
    fun actionToMapHelpCenterFragmentWebView(
      url: String,
      title: String,
      isBackRequired: Boolean
    ): NavDirections = ActionAgeRangeValidationFragmentToMapHelpCenterFragmentWebView(url, title,
        isBackRequired)

    /**
     * JvmOverloads gives Java callers forms that take zero to three leading flags. Each omitted
     * flag is false.
     */
    @JvmStatic
    @JvmOverloads
    fun actionToTourAnimationFragment(
      isInviteCodeOnBoarding: Boolean = false,
      isFromInviteInquiry: Boolean = false,
      isFromMoreFragment: Boolean = false
    ): NavDirections =
        ActionAgeRangeValidationFragmentToTourAnimationFragment(isInviteCodeOnBoarding,
        isFromInviteInquiry, isFromMoreFragment)
  }
}
