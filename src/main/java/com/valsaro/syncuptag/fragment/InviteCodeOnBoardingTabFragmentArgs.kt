/*
 * Holds and restores the arguments of the invite code onboarding tab screen. fromBundle reads each
 * key. When their keys are absent, onboardType defaults to 0 and isFromInviteInquiry to false. It
 * throws when imei, mob or termsList is absent, or when termsList is null. Because termsList is an
 * array, equals and hashCode are written by hand so that they compare contents instead of
 * references.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

data class InviteCodeOnBoardingTabFragmentArgs(
  public val imei: String?,
  public val mob: String?,
  public val termsList: Array<TermsDocument>,
  public val onboardType: Int,
  public val isFromInviteInquiry: Boolean,
) : NavArgs {


  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InviteCodeOnBoardingTabFragmentArgs {
      bundle.setClassLoader(InviteCodeOnBoardingTabFragmentArgs::class.java.classLoader)
      val __onboardType : Int
      if (bundle.containsKey("onboardType")) {
        __onboardType = bundle.getInt("onboardType")
      } else {
        // onboardType is optional, so an absent key gives 0 instead of an error.
        __onboardType = 0
      }
      val __imei : String?
      if (bundle.containsKey("imei")) {
        __imei = bundle.getString("imei")
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      val __mob : String?
      if (bundle.containsKey("mob")) {
        __mob = bundle.getString("mob")
      } else {
        throw IllegalArgumentException("Required argument \"mob\" is missing and does not have an android:defaultValue")
      }
      val __termsList : Array<TermsDocument>?
      if (bundle.containsKey("termsList")) {
        // The array comes back typed as Parcelable, so each element is cast to TermsDocument one
        // at a time below.
        val termsListParcelables = bundle.getParcelableArray("termsList")
        __termsList = if (termsListParcelables != null) {
          Array<TermsDocument>(termsListParcelables.size) {
              i ->
            termsListParcelables[i] as TermsDocument
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
      }
      // Unlike imei and mob, termsList is non-null. A key that is present but holds a null array
      // is therefore still rejected.
      if (__termsList == null) {
        throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
      }
      val __isFromInviteInquiry : Boolean
      if (bundle.containsKey("isFromInviteInquiry")) {
        __isFromInviteInquiry = bundle.getBoolean("isFromInviteInquiry")
      } else {
        __isFromInviteInquiry = false
      }
      return InviteCodeOnBoardingTabFragmentArgs(__imei, __mob, __termsList, __onboardType, __isFromInviteInquiry)
    }
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is InviteCodeOnBoardingTabFragmentArgs) {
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

  /**
   * Folds the fields in declaration order with multiplier 31, and each null counts as 0. Example:
   * imei and mob null, an empty termsList (contentHashCode 1), onboardType 0 and false give 0, 0,
   * 1, 31, then 961.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (this.imei?.hashCode() ?: 0)
    result = 31 * result + (this.mob?.hashCode() ?: 0)
    // This must use contentHashCode to match the content-based equals. The array's own hashCode
    // would let two equal args hash differently.
    result = 31 * result + termsList.contentHashCode()
    result = 31 * result + this.onboardType
    result = 31 * result + (if (this.isFromInviteInquiry) 1 else 0)
    return result
  }
}
