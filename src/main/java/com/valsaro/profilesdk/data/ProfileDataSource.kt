/*
 * Declares a suspending call that sends a password change request with a token and may throw
 * IOException.
 */
package com.valsaro.profilesdk.data

import changepassword.ChangePasswordRequest
import changepassword.ChangePasswordResponse
import java.io.IOException

internal interface ProfileDataSource {
    @Throws(IOException::class)
    suspend fun updatePassword(updatePasswordRequest: ChangePasswordRequest, datToken: String): ChangePasswordResponse
}
