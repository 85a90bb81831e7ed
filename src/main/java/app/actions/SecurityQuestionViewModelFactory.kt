/*
 * Builds a SecurityQuestionViewModel with the shared security-question use case and the
 * SavedStateHandle. The handle's defaultArgs must carry the actionsInput entry.
 */
package app.actions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsaro.actions.ui.securityquestion.SecurityQuestionFragment

/**
 * A factory for creating [SecurityQuestionViewModel] with savedState.
 * */
class SecurityQuestionViewModelFactory(
    owner: SecurityQuestionFragment,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not checked; this type is returned for any request.
        return SecurityQuestionViewModel(
            SendSecurityQuestionUseCase.getInstance(),
            handle,
        ) as T
    }
}
