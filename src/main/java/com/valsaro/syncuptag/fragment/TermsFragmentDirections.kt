/*
 * Creates NavDirections for two actions. One action's id names the same destination and carries a
 * document array and an index. The other leads to an error destination and carries the array, an
 * error display and a message. As in the other directions classes, private data classes hold the
 * values, and getArguments writes them to a fresh Bundle under fixed keys.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

class TermsFragmentDirections private constructor() {
    /**
     * termsList is non-null here, so the "termsList" key always holds an array.
     */
    private data class ActionTermsFragmentSelf(
        val termsList: Array<TermsDocument>,
        val termsIndex: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_termsFragment_self

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The array is handed to the Bundle as a Parcelable array through an unchecked
                // cast of the whole array.
                result.putParcelableArray("termsList", this.termsList as Array<Parcelable>)
                result.putInt("termsIndex", this.termsIndex)
                return result
            }
    }

    private data class ActionTermsFragmentToTermsErrorFragment(
        val termsList: Array<TermsDocument>?,
        val errorDisplay: ErrorDisplay?,
        val errorMessage: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_termsFragment_to_termsErrorFragment

        @Suppress("UNCHECKED_CAST","CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Unlike in the self action, termsList may be null here, in which case the key is
                // stored with a null value.
                result.putParcelableArray("termsList", this.termsList as Array<Parcelable>?)
                if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    result.putParcelable("errorDisplay", this.errorDisplay as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    result.putSerializable("errorDisplay", this.errorDisplay as Serializable?)
                } else {
                    throw UnsupportedOperationException(ErrorDisplay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored under "error_message", the same key that
                // AccountErrorFragmentArgs.fromBundle requires to hold a non-null string.
                result.putString("error_message", this.errorMessage)
                return result
            }
    }

    companion object {
        @JvmStatic
        fun actionTermsFragmentSelf(termsList: Array<TermsDocument>, termsIndex: Int):
                NavDirections = ActionTermsFragmentSelf(termsList, termsIndex)

        @JvmStatic
        fun actionTermsFragmentToTermsErrorFragment(
            termsList: Array<TermsDocument>?,
            errorDisplay: ErrorDisplay?,
            errorMessage: String
        ): NavDirections = ActionTermsFragmentToTermsErrorFragment(termsList, errorDisplay,
            errorMessage)
    }
}
