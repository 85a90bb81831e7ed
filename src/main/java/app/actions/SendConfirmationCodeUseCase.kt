/*
 * Turns a ConfirmationCodeRequest into the repository's flow of results, run on the dispatcher
 * handed to FlowUseCase. One lazily built, process-wide instance backed by ActionsRepositoryImpl
 * is shared through getInstance.
 */
package app.actions

import com.valsaro.actions.data.ActionsRepositoryImpl
import com.valsaro.commonssdk.DispatcherProvider
import com.valsaro.commonssdk.FlowUseCase
import com.valsaro.commonssdk.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SendConfirmationCodeUseCase(
    private val repository: AuthRepository,
    ioDispatcher: CoroutineDispatcher = DispatcherProvider.defaultDispatcher
): FlowUseCase<ConfirmationCodeRequest, ConfirmationCodeResponse>(ioDispatcher) {

    companion object {
        @Volatile
        private var instance: SendConfirmationCodeUseCase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside the lock stops two threads from each building one.
         */
        fun getInstance(): SendConfirmationCodeUseCase =
            instance ?: synchronized(this) {
                instance ?: SendConfirmationCodeUseCase(
                    ActionsRepositoryImpl.getInstance()
                ).also {
                    instance = it
                }
            }
    }

    /**
     * Hands the request through unchanged.
     */
    override fun createFlow(parameters: ConfirmationCodeRequest): Flow<Result<ConfirmationCodeResponse>> {
        return repository.confirmVerificationCode(
            parameters
        )
    }
}
