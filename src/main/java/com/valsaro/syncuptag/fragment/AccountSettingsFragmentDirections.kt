/*
 * Builds the navigation action from the account settings screen to the account error screen,
 * carrying one error message. The companion factory returns the private action class, which puts
 * the message into a Bundle under "error_message" and compares by that message alone.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class AccountSettingsFragmentDirections private constructor() {
    companion object {
        @Suppress("unused")
        fun actionToAccountError(errorMessage: String): NavDirections =
                ActionAccountSettingsFragmentToAccountErrorFragment(errorMessage)
    }

    private class ActionAccountSettingsFragmentToAccountErrorFragment(
            private val errorMessage: String
    ) : NavDirections {
        /**
         * The action id is the same for every instance, so equality and hashing only need to look
         * at the message.
         */
        private val actionId: Int = R.id.action_accountSettingsFragment_to_accountErrorFragment

        override fun getArguments(): Bundle {
            val __outBundle = Bundle()
            __outBundle.putString("error_message", this.errorMessage)
            return __outBundle
        }

        override fun getActionId(): Int = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionAccountSettingsFragmentToAccountErrorFragment) return false
            if (this.errorMessage != other.errorMessage) return false

            return true
        }

        /**
         * Equal messages give equal hashes, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            return errorMessage.hashCode()
        }

        override fun toString(): String {
            return "ActionAccountSettingsFragmentToAccountErrorFragment(errorMessage=$errorMessage)"
        }
    }
}
