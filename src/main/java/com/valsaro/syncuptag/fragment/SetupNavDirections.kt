/*
 * Builds the navigation requests that leave the device setup mode screen. One goes to the camera
 * permission screen and carries no arguments. The other goes to the invite code onboarding tab
 * screen and carries five values. The private action class writes those values into a Bundle under
 * the same keys that InviteCodeOnBoardingTabFragmentArgs.fromBundle reads. The keys and types here
 * must therefore change together with that reader.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R

class SetupNavDirections {
  companion object {
    fun actionToCameraPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSetupModeFragment_to_cameraPermissionFragment)

    fun actionToInviteCodeOnBoardingTabFragment(
      imei: String?,
      mob: String?,
      termsList: Array<TermsDocument>,
      onboardType: Int,
      isFromInviteInquiry: Boolean,
    ): NavDirections = ActionDeviceSetupModeFragmentToInviteCodeOnBoardingTabFragment(imei, mob, termsList,
        onboardType, isFromInviteInquiry)
  }

  private class ActionDeviceSetupModeFragmentToInviteCodeOnBoardingTabFragment(
    public val imei: String?,
    public val mob: String?,
    public val termsList: Array<TermsDocument>,
    public val onboardType: Int,
    public val isFromInviteInquiry: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_deviceSetupModeFragment_to_inviteCodeOnBoardingTabFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Every key is always written, so the reader's defaults for onboardType and
      // isFromInviteInquiry never apply through this action.
      result.putInt("onboardType", this.onboardType)
      result.putString("imei", this.imei)
      result.putString("mob", this.mob)
      // The non-null array is stored as a Parcelable array. The reader then casts each element
      // back to TermsDocument and rejects a missing or null array.
      result.putParcelableArray("termsList", this.termsList)
      result.putBoolean("isFromInviteInquiry", this.isFromInviteInquiry)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is SetupNavDirections.ActionDeviceSetupModeFragmentToInviteCodeOnBoardingTabFragment) {
        return false
      }
      if (this.imei != other.imei) {
        return false
      }
      if (this.mob != other.mob) {
        return false
      }
      // Compares the arrays' contents
      if (!this.termsList.contentEquals(other.termsList)) {
        return false
      }
      if (this.onboardType != other.onboardType) {
        return false
      }
      if (this.isFromInviteInquiry != other.isFromInviteInquiry) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.imei?.hashCode() ?: 0)
      result = 31 * result + (this.mob?.hashCode() ?: 0)
      result = 31 * result + termsList.contentHashCode()
      // Int.hashCode() is the value itself, so this matches the plain onboardType term in the args
      // class's hash.
      result = 31 * result + this.onboardType.hashCode()
      result = 31 * result + (if (this.isFromInviteInquiry) 1 else 0)
      return result
    }

    public override fun toString(): String {
      // contentToString prints the array's elements rather than the array's identity.
      return "ActionDeviceSetupModeFragmentToInviteCodeOnBoardingTabFragment(imei=${imei}, mob=${mob}, termsList=${termsList.contentToString()}, onboardType=${onboardType}, isFromInviteInquiry=${isFromInviteInquiry})"
    }
  }
}
