/*
 * Builds an AuthSelectionViewModel with the shared verification-code use case and the
 * SavedStateHandle. The handle's defaultArgs must carry the ACTIONS_INPUT entry the view model
 * requires.
 */
package app.actions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsaro.actions.ui.selection.AuthSelectionFragment

/**
 * A factory for creating [AuthSelectionViewModel] with savedState.
 * */
class AuthSelectionViewModelFactory(
    owner: AuthSelectionFragment,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not checked; this type is returned for any request.
        return AuthSelectionViewModel(
            SendVerificationCodeUseCase.getInstance(),
            handle,
        ) as T
    }
}
