/*
 * Turns a SecurityQuestionRequest into the repository's flow of results, run on the dispatcher
 * given to FlowUseCase. The dispatcher has no default value here. A single lazily built instance,
 * backed by ActionsRepositoryImpl, is shared through getInstance.
 */
package app.actions

import com.valsaro.actions.data.ActionsRepositoryImpl
import com.valsaro.actions.domain.model.SecurityQuestionRequest
import com.valsaro.actions.domain.model.SecurityQuestionResponse
import com.valsaro.commonssdk.DispatcherProvider
import com.valsaro.commonssdk.FlowUseCase
import com.valsaro.commonssdk.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SendSecurityQuestionUseCase(
    private val repository: AuthRepository,
    mainDispatcher: CoroutineDispatcher
): FlowUseCase<SecurityQuestionRequest, SecurityQuestionResponse>(mainDispatcher) {

    companion object {
        @Volatile
        private var instance: SendSecurityQuestionUseCase? = null

        /**
         * Double-checked locking as in the confirmation use case; this instance is built with
         * DispatcherProvider.defaultDispatcher as its dispatcher.
         */
        fun getInstance(): SendSecurityQuestionUseCase =
            instance ?: synchronized(this) {
                instance ?: SendSecurityQuestionUseCase(
                    ActionsRepositoryImpl.getInstance(),
                    DispatcherProvider.defaultDispatcher
                ).also {
                    instance = it
                }
            }
    }

    /**
     * Hands the request through unchanged.
     */
    override fun createFlow(parameters: SecurityQuestionRequest): Flow<Result<SecurityQuestionResponse>> {
        return repository.sendSecurityQuestion(
            parameters
        )
    }
}
