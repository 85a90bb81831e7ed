/*
 * Builds the arguments for an invite inquiry screen from a Bundle: the mob string, which may be
 * null, and a non-null array of TermsDocument values. Both keys must be present, and a stored null
 * array is rejected.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument

data class InviteInquiryFragmentArgs(
    val mob: String?,
    val termsList: Array<TermsDocument>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteInquiryFragmentArgs {
            val mob:String?
            val termsList:Array<TermsDocument>?
            bundle.setClassLoader(InviteInquiryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("mob")) {
                mob = bundle.getString("mob")
            } else {
                throw IllegalArgumentException("Required argument \"mob\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("termsList")) {
                // getParcelableArray yields a Parcelable array, so each element is cast
                // individually into a new TermsDocument array. An element of any other type throws
                // ClassCastException, and an empty array passes as an empty array.
                termsList = bundle.getParcelableArray("termsList")?.map { it as TermsDocument }?.toTypedArray()
                if (termsList == null) {
                    throw IllegalArgumentException("Argument \"termsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
            }
            return InviteInquiryFragmentArgs(mob, termsList)
        }
    }
}
