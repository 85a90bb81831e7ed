/*
 * Holds one required argument, a non-null array of TermsDocument stored under "termsList", and
 * rebuilds it from a navigation Bundle; a missing key or a null value makes fromBundle throw
 * IllegalArgumentException instead of returning an object.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

data class AgeGateRangeFragmentArgs(
    val termsList: Array<TermsDocument>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeGateRangeFragmentArgs {
            // Sets the class loader first so that the parcelled entries can be unmarshalled as
            // this app's classes.
            bundle.setClassLoader(AgeGateRangeFragmentArgs::class.java.classLoader)
            val __termsList : Array<TermsDocument>?
            if (bundle.containsKey("termsList")) {
                val termsList =
                    bundle.getParcelableArray("termsList")
                if (termsList != null) {
                    // Copies element by element because the Bundle returns Array<Parcelable>,
                    // which cannot be cast whole to Array<TermsDocument>; any element of another
                    // type throws ClassCastException.
                    __termsList = Array(termsList.size) { termsList[it] as TermsDocument }
                } else {
                    __termsList = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
            }
            if(__termsList == null ) {
                throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
            }
            return AgeGateRangeFragmentArgs(
                __termsList
            )
        }
    }
}
