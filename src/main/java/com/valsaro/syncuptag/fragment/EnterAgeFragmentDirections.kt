/*
 * Builds the navigation directions that leave the enter-age screen, each pairing a navigation
 * action id with the argument Bundle its destination reads. Callers get them only through the
 * companion factories, which wrap their parameters in private NavDirections data classes. Each
 * getArguments call builds a fresh Bundle. Device details are written as Parcelable or
 * Serializable after a runtime type check. The decline route carries one argument, and the
 * edit-profile route carries none.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

/**
 * The private constructor keeps this class a holder for the companion factories, so it is never
 * instantiated.
 */
class EnterAgeFragmentDirections private constructor() {
  /**
   * Holds every value the terms screen receives; getArguments writes each property into the
   * Bundle.
   */
  private data class ActionEnterAgeFragmentToTermsCoppaFragment(
    val termsList: Array<TermsDocument>,
    val keyTagDetails: TagDeviceDetail?,
    val guestName: String,
    val month: String,
    val year: String,
    val termsIndex: Int,
    val isFromCreateInvite: Boolean,
    val isFromPersonSharing: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_enterAgeFragment_to_termsCoppaFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // This cast relies on TermsDocument implementing Parcelable; otherwise it throws
        // ClassCastException when the arguments are built, not when the factory is called.
        result.putParcelableArray("termsList", this.termsList as Array<out Parcelable>)
        result.putInt("termsIndex", this.termsIndex)
        // The branch is chosen by the declared class of TagDeviceDetail, not by the value, so a
        // null keyTagDetails still takes this branch and is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          // The key is key_tag_details rather than the property name, so the receiving screen must
          // read this exact key.
          result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
        } else {
          // This is reached only if TagDeviceDetail is neither Parcelable nor Serializable, and
          // navigation then fails while the arguments are being built.
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCreateInvite", this.isFromCreateInvite)
        result.putString("guestName", this.guestName)
        result.putString("month", this.month)
        result.putString("year", this.year)
        result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
        return result
      }
  }

  private data class ActionEnterAgeFragmentToDeclineDOBFragment(
    val selectedTagDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_enterAgeFragment_to_declineDOBFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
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
        return result
      }
  }

  companion object {
    fun actionEnterAgeToTermsCoppa(
      termsList: Array<TermsDocument>,
      keyTagDetails: TagDeviceDetail?,
      guestName: String,
      month: String,
      year: String,
      termsIndex: Int,
      isFromCreateInvite: Boolean,
      isFromPersonSharing: Boolean
    ): NavDirections = ActionEnterAgeFragmentToTermsCoppaFragment(termsList, keyTagDetails, guestName, month,
        year, termsIndex, isFromCreateInvite, isFromPersonSharing)

    /**
     * A null selectedTagDetail is accepted and reaches the destination as a null Bundle entry.
     */
    fun actionEnterAgeToDeclineDob(selectedTagDetail: TagDeviceDetail?): NavDirections =
        ActionEnterAgeFragmentToDeclineDOBFragment(selectedTagDetail)

    /**
     * ActionOnlyNavDirections supplies just the action id, with an empty argument Bundle.
     */
    fun actionEnterAgeToDeviceEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_enterAgeFragment_to_deviceEditProfileFragment)
  }
}
