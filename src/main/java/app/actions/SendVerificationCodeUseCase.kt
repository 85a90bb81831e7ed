/*
 * Wraps the repository's verification-code call as a flow use case. createFlow passes the request
 * straight to the repository and returns its Result flow, and the FlowUseCase base class receives
 * the dispatcher. getInstance lazily builds one shared instance, wired to ActionsRepositoryImpl
 * and the default dispatcher.
 */
package app.actions

import com.valsaro.actions.data.ActionsRepositoryImpl
import com.valsaro.actions.domain.model.VerificationCodeRequest
import com.valsaro.actions.domain.model.VerificationCodeResponse
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.DispatcherProvider
import com.valsaro.commonssdk.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SendVerificationCodeUseCase(
    private val repository: AuthRepository, ioDispatcher: CoroutineDispatcher
) : FlowUseCase<VerificationCodeRequest, VerificationCodeResponse>(ioDispatcher) {

    override fun createFlow(parameters: VerificationCodeRequest): Flow<Result<VerificationCodeResponse>> {
        return repository.sendVerificationCode(
            parameters
        )
    }

    companion object {
        @Volatile
        private var INSTANCE: SendVerificationCodeUseCase? = null

        fun getInstance(): SendVerificationCodeUseCase {
            // This is double-checked locking. The second null check inside synchronized stops two
            // threads that both saw null from each creating an instance, and @Volatile makes the
            // stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SendVerificationCodeUseCase(
                    ActionsRepositoryImpl.getInstance(),
                    DispatcherProvider.defaultDispatcher
                ).also { INSTANCE = it }
            }
        }
    }
}
