/*
 * Holds the navigation arguments for the age gate screen: one required, non-null array of terms
 * documents, rebuilt from a Bundle by fromBundle. equals, hashCode and toString all work on the
 * array's contents, so two instances built from equal documents compare and hash alike.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

class AgeGateScreenFragmentArgs(
    val termsList: Array<TermsDocument>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AgeGateScreenFragmentArgs) return false
      // The array is compared by its element contents
      if (!termsList.contentEquals(other.termsList)) return false
      return true
    }

    /**
     * Uses contentHashCode to match the content-based equals, since the array's identity hash
     * would make equal instances hash differently.
     */
    override fun hashCode(): Int {
      var result = termsList.contentHashCode()
      return result
    }

    override fun toString(): String {
      return "AgeGateScreenFragmentArgs(termsList=${termsList.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeGateScreenFragmentArgs {
            // Set before reading so the Parcelable TermsDocument elements can be rebuilt with this
            // app's classes.
            bundle.classLoader = AgeGateScreenFragmentArgs::class.java.classLoader
            val __termsList : Array<TermsDocument?>?
            if (bundle.containsKey("termsList")) {
                val __array = bundle.getParcelableArray("termsList")
                if (__array != null) {
                    // Each element is cast to non-null TermsDocument, so a null or foreign element
                    // throws instead of entering the array.
                    __termsList = Array<TermsDocument?>(__array.size) { __array[it] as TermsDocument }
                } else {
                    throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
            }
            return AgeGateScreenFragmentArgs(__termsList as Array<TermsDocument>)
        }
    }
}
