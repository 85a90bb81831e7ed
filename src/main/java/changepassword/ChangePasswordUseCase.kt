/*
 * Passes a change-password request to the profile repository unchanged and returns the
 * repository's flow as it is.
 */
package changepassword

import com.valsaro.commonssdk.Result
import com.valsaro.profilesdk.data.ProfileRepository
import com.valsaro.profilesdk.data.ProfileRepositoryImpl
import com.valsaro.profilesdk.model.ProfileResponse
import kotlinx.coroutines.flow.Flow

/**
 * Sends a password change through the profile repository, which answers with one ProfileResponse.
 */
class ChangePasswordUseCase internal constructor(
    private val repository: ProfileRepository = ProfileRepositoryImpl.getOrCreate()
) {
    fun execute(request: ChangePasswordRequest): Flow<Result<ProfileResponse>> = repository.updatePassword(request)

    companion object {
        // The shared instance is built on first access with the default repository; later accesses
        // reuse it.
        val instance: ChangePasswordUseCase by lazy { ChangePasswordUseCase() }
    }
}
