/*
 * Builds the navigation action from the age gate range screen to the age range validation screen.
 * The factory wraps its five arguments in a private data class, and getArguments packs them into a
 * Bundle under fixed keys. The navigation controller then pairs that Bundle with the action id.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R

class AgeGateRangeFragmentDirections private constructor() {
    companion object {
        fun actionAgeGateRangeFragmentToAgeRangeValidationFragment(
            accessCode: String?,
            type: Int,
            termsList: Array<TermsDocument>,
            imeiFromUniversalLink: String?,
            isFromAutomaticRedeemInviteCode: Boolean
        ): NavDirections = ActionAgeGateRangeFragmentToAgeRangeValidationFragment(
            accessCode,
            type,
            termsList,
            imeiFromUniversalLink,
            isFromAutomaticRedeemInviteCode
        )
    }

    /**
     * As a data class it compares by value, except that the array field compares by reference.
     */
    private data class ActionAgeGateRangeFragmentToAgeRangeValidationFragment(
        val accessCode: String?,
        val type: Int,
        val termsList: Array<TermsDocument>,
        val imeiFromUniversalLink: String?,
        val isFromAutomaticRedeemInviteCode: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ageGateRangeFragment_to_ageRangeValidationFragment
        
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isFromAutomaticRedeemInviteCode", this.isFromAutomaticRedeemInviteCode 
           )
            // A null string is still stored under its key, so the receiving side finds the key
            // present with a null value.
            result.putString("accessCode", this.accessCode)
            result.putInt("type", this.type)
            // The cast only retypes the array for putParcelableArray; writing the Bundle into a
            // parcel needs every element to be Parcelable.
            result.putParcelableArray("termsList", this.termsList as Array<Parcelable>)
            result.putString("imeiFromUniversalLink", this.imeiFromUniversalLink 
           )
            return result
        }
    }
}
