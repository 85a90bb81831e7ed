/*
 * Builds navigation requests for two moves out of the age-gate screens, each pairing a fixed
 * action id with a Bundle of arguments. Callers go through the companion factories, which return
 * private NavDirections implementations, so the concrete classes stay hidden; a NavController
 * given one of these objects reads getActionId and getArguments from it.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class AgeGateFragmentDirections private constructor() {
  private data class ActionAgeGateScreenFragmentToTourAnimationFragment(
    val isInviteCodeOnBoarding: Boolean = false,
    val isFromInviteInquiry: Boolean = false,
    val isFromMoreFragment: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ageGateScreenFragment_to_tourAnimationFragment

    /**
     * Every flag is written even when false, so the Bundle always holds all three keys.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isInviteCodeOnBoarding", this.isInviteCodeOnBoarding)
        result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
        result.putBoolean("isFromMoreFragment", this.isFromMoreFragment)
        return result
      }
  }

  private data class ActionAgeGateSelectionFragmentToInviteInquiryFragment(
    val mob: String?,
    val termsList: Array<TermsDocument>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ageGateSelectionFragment_to_inviteInquiryFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("mob", this.mob)
        // The array is cast to Array<Parcelable> and stored under termsList, while a null mob is
        // stored as a null string entry.
        result.putParcelableArray("termsList", this.termsList as Array<Parcelable>)
        return result
      }
  }

  companion object {
    fun actionAgeGateScreenFragmentToTourAnimationFragment(
      isInviteCodeOnBoarding: Boolean = false,
      isFromInviteInquiry: Boolean = false,
      isFromMoreFragment: Boolean = false
    ): NavDirections =
        ActionAgeGateScreenFragmentToTourAnimationFragment(isInviteCodeOnBoarding, isFromInviteInquiry, isFromMoreFragment)

    fun actionAgeGateSelectionFragmentToInviteInquiryFragment(mob: String?, termsList:
        Array<TermsDocument>): NavDirections =
        ActionAgeGateSelectionFragmentToInviteInquiryFragment(mob, termsList)
  }
}
