/*
 * Rebuilds a destination's arguments from a Bundle: a required, non-null array of TermsDocument
 * and an index that defaults to 0.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

data class TermsFragmentArgs(
    val termsList: Array<TermsDocument>,
    val termsIndex: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsFragmentArgs {
      bundle.setClassLoader(TermsFragmentArgs::class.java.classLoader)
      val __termsList : Array<TermsDocument>?
      if (bundle.containsKey("termsList")) {
        val __array_termsList =
            bundle.getParcelableArray("termsList")
        if (__array_termsList != null) {
          // Each element is cast one by one into a new typed array of the same size. An element
          // that is not a TermsDocument throws ClassCastException.
          __termsList = Array<TermsDocument>(__array_termsList.size) { __array_termsList[it] as
              TermsDocument }
        } else {
          __termsList = null
        }
        // A present key holding null reaches this point and throws IllegalArgumentException.
        if (__termsList == null) {
          throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
      }
      val __termsIndex : Int
      // termsIndex is not compared with the size of termsList here. For example, an empty list
      // with the default index 0 is accepted.
      __termsIndex = if (bundle.containsKey("termsIndex")) {
        bundle.getInt("termsIndex")
      } else {
          0
      }
      return TermsFragmentArgs(__termsList, __termsIndex)
    }
  }
}
