/*
 * Exposes password change as a Flow of Result-wrapped ProfileResponse values; callers never pass a
 * token here.
 */
package com.valsaro.profilesdk.data

import changepassword.ChangePasswordRequest
import com.valsaro.commonssdk.Result
import com.valsaro.profilesdk.model.ProfileResponse
import kotlinx.coroutines.flow.Flow

internal interface ProfileRepository {
    fun updatePassword(updatePasswordRequest: ChangePasswordRequest): Flow<Result<ProfileResponse>>
}
