/*
 * Handles an age-validation result code: for 1012 it opens the help-center web view from the maps
 * screen, and for every code it then posts false to the shared age-validation event.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.SharedViewModel

internal class AgeValidationListener(private val fragment: MapsFragment) : (Int) -> Unit {

    override fun invoke(errorCode: Int) {
        if (errorCode == 1012) {
            val title = fragment.getString(R.string.help_center)
            fragment.getNavController().navigate(
                MapsFragmentDirections.actionToMapHelpCenterFragmentWebView(
                    "https://support.example/devices/tracker-help",
                    title,
                    true
                )
            )
        }
        // This runs after the navigation branch, so it fires for 1012 as well.
        SharedViewModel.ageValidationEvent().postValue(false)
    }
}
