/*
 * Builds an AuthVerificationViewModel for its fragment. It passes in the two shared use-case
 * instances and the SavedStateHandle that the framework fills from defaultArgs.
 */
package app.actions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsaro.actions.ui.confirmation.AuthConfirmationFragment

/**
 * A factory for creating [AuthVerificationViewModel] with savedState.
 * */
class AuthConfirmationViewModelFactory(
    owner: AuthConfirmationFragment,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are never checked, so every request gets this one ViewModel type,
        // cast to T.
        return AuthVerificationViewModel(
            SendVerificationCodeUseCase.getInstance(),
            SendConfirmationCodeUseCase.getInstance(),
            handle,
        ) as T
    }
}
