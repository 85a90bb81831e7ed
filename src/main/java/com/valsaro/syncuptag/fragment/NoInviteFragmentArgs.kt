/*
 * Carries the one required navigation argument of a fragment, an array of TermsDocument, and
 * rebuilds it from a Bundle through fromBundle. equals, hashCode and toString are overridden so
 * the array is compared, hashed and printed by its elements rather than by array identity.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

data class NoInviteFragmentArgs(

    val termsList: Array<TermsDocument>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoInviteFragmentArgs) return false
        // contentEquals makes two args with equal documents in different array instances count as
        // equal.
        if (!termsList.contentEquals(other.termsList)) return false
        return true
    }

    override fun hashCode(): Int {
        val result = termsList.contentHashCode()
        return result
    }

    override fun toString(): String {
        val result = StringBuilder(
            "NoInviteFragmentArgs(termsList=${termsList.contentToString()}" + ")"
        )
        return result.toString()
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoInviteFragmentArgs {
            // The class loader is set before reading so that the Parcelable TermsDocument elements
            // can be rebuilt from the bundle.
            bundle.setClassLoader(NoInviteFragmentArgs::class.java.classLoader)
            val __termsList: Array<TermsDocument>
            // There is no default value, so a missing key is an error rather than an empty array.
            if (bundle.containsKey("termsList")) {
                // Each element is cast separately; a null element fails the cast
                val termsList = bundle.getParcelableArray("termsList")?.map { it as TermsDocument }?.toTypedArray()
                if (termsList != null) {
                    __termsList = termsList
                } else {
                    throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
            }
            return NoInviteFragmentArgs(__termsList)
        }
    }
}
