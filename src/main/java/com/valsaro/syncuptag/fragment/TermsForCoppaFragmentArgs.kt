/*
 * Holds the arguments of the COPPA terms screen and rebuilds them from a Bundle. termsList,
 * keyTagDetails, guestName, month and year are required keys. termsIndex, isFromCreateInvite and
 * isFromPersonSharing fall back to 0 and false, both in the constructor and when fromBundle finds
 * no key. fromBundle reads the keys in its own order, not the constructor's, and stops at the
 * first missing or invalid one, so that is the key named in the exception. equals, hashCode and
 * toString cover all eight fields and treat the array by content.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class TermsForCoppaFragmentArgs(
    val termsList: Array<TermsDocument>,
    val keyTagDetails: TagDeviceDetail?,
    val guestName: String,
    val month: String,
    val year: String,
    val termsIndex: Int = 0,
    val isFromCreateInvite: Boolean = false,
    val isFromPersonSharing: Boolean = false
) : NavArgs {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TermsForCoppaFragmentArgs) return false
      // The array is compared by its element contents
      if (!termsList.contentEquals(other.termsList)) return false
      if (keyTagDetails != other.keyTagDetails) return false
      if (guestName != other.guestName) return false
      if (month != other.month) return false
      if (year != other.year) return false
      if (termsIndex != other.termsIndex) return false
      if (isFromCreateInvite != other.isFromCreateInvite) return false
      if (isFromPersonSharing != other.isFromPersonSharing) return false
      return true
    }

    /**
     * termsIndex.hashCode() is the int itself, and each flag adds 1 or 0. For example, with
     * termsIndex 2, isFromCreateInvite true and isFromPersonSharing false, the last three steps
     * give 31 * r + 2, then 31 * that + 1, then 31 * that + 0.
     */
    override fun hashCode(): Int {
      var result = termsList.contentHashCode()
      result = 31 * result + (keyTagDetails?.hashCode() ?: 0)
      result = 31 * result + guestName.hashCode()
      result = 31 * result + month.hashCode()
      result = 31 * result + year.hashCode()
      result = 31 * result + termsIndex.hashCode()
      result = 31 * result + (if (isFromCreateInvite) 1 else 0)
      result = 31 * result + (if (isFromPersonSharing) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "TermsForCoppaFragmentArgs(termsList=${termsList.contentToString()}, keyTagDetails=$keyTagDetails, guestName=$guestName, month=$month, year=$year, termsIndex=$termsIndex, isFromCreateInvite=$isFromCreateInvite, isFromPersonSharing=$isFromPersonSharing)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsForCoppaFragmentArgs {
            bundle.classLoader = TermsForCoppaFragmentArgs::class.java.classLoader
            // A missing key or a null array throws. Each element is cast to non-null
            // TermsDocument, so a null element throws too.
            val __termsList : Array<TermsDocument?>?
            if (bundle.containsKey("termsList")) {
                val __array = bundle.getParcelableArray("termsList")
                if (__array != null) {
                    __termsList = Array<TermsDocument?>(__array.size) { __array[it] as TermsDocument }
                } else {
                    throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
            }
            val __termsIndex : Int
            if (bundle.containsKey("termsIndex")) {
                // getInt returns 0 when the stored value is not an int, which is the same as the
                // default for an absent key.
                __termsIndex = bundle.getInt("termsIndex")
            } else {
                __termsIndex = 0
            }
            val __keyTagDetails : TagDeviceDetail?
            if (bundle.containsKey("key_tag_details")) {
                // A present key with a null value is accepted because the property is nullable,
                // and only a missing key throws.
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    __keyTagDetails = bundle.get("key_tag_details") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
            }
            val __isFromCreateInvite : Boolean
            if (bundle.containsKey("isFromCreateInvite")) {
                __isFromCreateInvite = bundle.getBoolean("isFromCreateInvite")
            } else {
                __isFromCreateInvite = false
            }
            val __guestName : String?
            if (bundle.containsKey("guestName")) {
                // guestName, month and year are each rejected when their key is missing or holds
                // null, so the constructor always gets non-null strings.
                __guestName = bundle.getString("guestName")
                if (__guestName == null) {
                    throw IllegalArgumentException("Argument \"guestName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestName\" is missing and does not have an android:defaultValue")
            }
            val __month : String?
            if (bundle.containsKey("month")) {
                __month = bundle.getString("month")
                if (__month == null) {
                    throw IllegalArgumentException("Argument \"month\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue")
            }
            val __year : String?
            if (bundle.containsKey("year")) {
                __year = bundle.getString("year")
                if (__year == null) {
                    throw IllegalArgumentException("Argument \"year\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            val __isFromPersonSharing : Boolean
            if (bundle.containsKey("isFromPersonSharing")) {
                __isFromPersonSharing = bundle.getBoolean("isFromPersonSharing")
            } else {
                __isFromPersonSharing = false
            }
            // The cast turns the filled array into Array<TermsDocument> in place. It cannot hold
            // nulls, because each element was already cast to TermsDocument.
            return TermsForCoppaFragmentArgs(__termsList as Array<TermsDocument>, __keyTagDetails,
                    __guestName, __month, __year, __termsIndex, __isFromCreateInvite,
                    __isFromPersonSharing)
        }
    }
}
