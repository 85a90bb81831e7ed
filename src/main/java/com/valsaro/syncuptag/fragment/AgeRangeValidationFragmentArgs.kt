/*
 * Holds the arguments handed to an age range validation screen and rebuilds them from a navigation
 * Bundle through fromBundle, which reads the keys a directions object wrote. Only
 * isFromAutomaticRedeemInviteCode is optional. Every other key must be present, or the read fails
 * with IllegalArgumentException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

public data class AgeRangeValidationFragmentArgs(
  public val accessCode: String?,
  public val type: Int,
  public val termsList: Array<TermsDocument>,
  public val imeiFromUniversalLink: String?,
  public val isFromAutomaticRedeemInviteCode: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AgeRangeValidationFragmentArgs {
      // Set before any read so that parcelable TermsDocument entries are unmarshalled with the
      // app's class loader.
      bundle.setClassLoader(AgeRangeValidationFragmentArgs::class.java.getClassLoader())
      val __isFromAutomaticRedeemInviteCode : Boolean
      // Checked first because getBoolean alone would also give false for a missing key.
      if (bundle.containsKey("isFromAutomaticRedeemInviteCode")) {
        __isFromAutomaticRedeemInviteCode = bundle.getBoolean("isFromAutomaticRedeemInviteCode")
      } else {
        __isFromAutomaticRedeemInviteCode = false
      }
      val __accessCode : String?
      if (bundle.containsKey("accessCode")) {
        __accessCode = bundle.getString("accessCode")
      } else {
        throw IllegalArgumentException("Required argument \"accessCode\" is missing and does not have an android:defaultValue")
      }
      val __type : Int
      // containsKey guards the read because getInt returns 0 for an absent key, which could not be
      // told apart from a real type of 0.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __termsList : Array<TermsDocument>?
      if (bundle.containsKey("termsList")) {
        // Each array element is cast to TermsDocument, so an element of another type throws
        // ClassCastException. A key holding null leads to the throw just below.
        __termsList = bundle.getParcelableArray("termsList")?.map { it as TermsDocument }?.toTypedArray()
        if (__termsList == null) {
          throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
      }
      val __imeiFromUniversalLink : String?
      if (bundle.containsKey("imeiFromUniversalLink")) {
        __imeiFromUniversalLink = bundle.getString("imeiFromUniversalLink")
      } else {
        throw IllegalArgumentException("Required argument \"imeiFromUniversalLink\" is missing and does not have an android:defaultValue")
      }
      return AgeRangeValidationFragmentArgs(__accessCode, __type, __termsList, __imeiFromUniversalLink, __isFromAutomaticRedeemInviteCode)
    }
  }
}
