/*
 * Builds the two navigation directions out of the invite inquiry screen. One goes to the
 * invite-code onboarding tab with two identifiers, the terms list, an onboarding type and a source
 * flag. The other goes to the no-invite screen with only the terms list. Companion factories hide
 * the private NavDirections data classes, and each getArguments call writes a fresh Bundle whose
 * keys match the property names.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R

class InviteInquiryFragmentDirections private constructor() {
  private data class ActionInviteInquiryToInviteCodeOnBoardingTabFragment(
    val imei: String?,
    val mob: String?,
    val termsList: Array<TermsDocument>,
    val onboardType: Int,
    val isFromInviteInquiry: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inviteInquiry_to_inviteCodeOnBoardingTabFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("onboardType", this.onboardType)
        // A null imei or mob is written as a null entry, so reading either key then yields null.
        result.putString("imei", this.imei)
        result.putString("mob", this.mob)
        result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
        // This cast succeeds only when TermsDocument implements Parcelable; otherwise getArguments
        // throws ClassCastException.
        result.putParcelableArray("termsList", this.termsList as Array<out Parcelable>)
        return result
      }
  }

  private data class ActionInviteInquiryToNoInvite(
    val termsList: Array<TermsDocument>
  ) : NavDirections {
    /**
     * Reuses the termsList key, so a destination reached by either route reads the terms list the
     * same way.
     */
    override fun getActionId(): Int = R.id.action_inviteInquiry_to_NoInvite

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelableArray("termsList", this.termsList as Array<out Parcelable>)
        return result
      }
  }

  companion object {
    fun actionInviteInquiryToInviteCodeOnBoardingTab(
      imei: String?,
      mob: String?,
      termsList: Array<TermsDocument>,
      onboardType: Int,
      isFromInviteInquiry: Boolean
    ): NavDirections = ActionInviteInquiryToInviteCodeOnBoardingTabFragment(imei, mob, termsList,
        onboardType, isFromInviteInquiry)

    fun actionInviteInquiryToNoInvite(termsList: Array<TermsDocument>): NavDirections =
        ActionInviteInquiryToNoInvite(termsList)
  }
}
