/*
 * Reads the tour screen's three optional flags back from a navigation Bundle, using false for any
 * key that is absent. These fallbacks match the constructor defaults and the defaults of the age
 * range screen's tour action. The keys equal the property names, so directions that write
 * "isInviteCodeOnBoarding", "isFromInviteInquiry" and "isFromMoreFragment" line up with this
 * reader. An empty Bundle therefore yields all three flags false.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class TourAnimationFragmentArgs(
    val isInviteCodeOnBoarding: Boolean = false,
    val isFromInviteInquiry: Boolean = false,
    val isFromMoreFragment: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TourAnimationFragmentArgs {
            bundle.classLoader = TourAnimationFragmentArgs::class.java.classLoader
            val __isInviteCodeOnBoarding : Boolean
            // If the key is present but holds a non-boolean value, getBoolean returns false.
            if (bundle.containsKey("isInviteCodeOnBoarding")) {
                __isInviteCodeOnBoarding = bundle.getBoolean("isInviteCodeOnBoarding")
            } else {
                __isInviteCodeOnBoarding = false
            }
            val __isFromInviteInquiry : Boolean
            if (bundle.containsKey("isFromInviteInquiry")) {
                __isFromInviteInquiry = bundle.getBoolean("isFromInviteInquiry")
            } else {
                __isFromInviteInquiry = false
            }
            val __isFromMoreFragment : Boolean
            if (bundle.containsKey("isFromMoreFragment")) {
                __isFromMoreFragment = bundle.getBoolean("isFromMoreFragment")
            } else {
                __isFromMoreFragment = false
            }
            return TourAnimationFragmentArgs(__isInviteCodeOnBoarding, __isFromInviteInquiry,
                    __isFromMoreFragment)
        }
    }
}
