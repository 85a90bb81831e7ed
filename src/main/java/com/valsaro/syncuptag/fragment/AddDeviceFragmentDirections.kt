/*
 * Builds NavDirections for two actions that leave the add-device screen. Each companion factory
 * wraps its parameters in a private data class. That class's getActionId names the action
 * resource, and its getArguments packs the values into a Bundle that the navigation library hands
 * to the destination. The private constructor leaves the companion as the only entry point.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class AddDeviceFragmentDirections private constructor() {
    companion object {
        fun toOnBoardingTabFragment(
            selectDeviceImei: String?,
            tabPosition: String?
        ): NavDirections = ActionAddDeviceFragmentToOnBoardingTabFragment(
            selectDeviceImei, tabPosition
        )

        /**
         * isBackRequired defaults to false, so callers that omit it still write an explicit
         * boolean into the bundle.
         */
        fun toTermsAndConditionsWebView(
            url: String,
            title: String,
            isBackRequired: Boolean = false
        ): NavDirections = ActionAddDeviceFragmentToTermsAndConditionsWebView(
            url, title, isBackRequired
        )
    }

    private data class ActionAddDeviceFragmentToOnBoardingTabFragment(
        private val selectDeviceImei: String?,
        private val tabPosition: String?
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_addDeviceFragment_to_onBoardingTabFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Null strings are stored under their keys as null, so the destination finds the
                // key present even when no IMEI or tab was given.
                result.putString("tabPosition", tabPosition)
                result.putString("selectDeviceImei", selectDeviceImei)
                return result
            }
    }

    private data class ActionAddDeviceFragmentToTermsAndConditionsWebView(
        private val url: String,
        private val title: String,
        private val isBackRequired: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_addDeviceFragment_to_termsAndConditionsWebView

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("url", url)
                result.putString("title", title)
                result.putBoolean("isBackRequired", isBackRequired)
                return result
            }
    }
}
