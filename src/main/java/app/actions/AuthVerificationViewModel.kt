package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.AuthSelectionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthVerificationViewModel(
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    private val emailSMSConfirmationUseCase: SendConfirmationCodeUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Both keys must be in the saved state; a missing one throws NullPointerException while the
     * ViewModel is built.
     */
    private val actionsInput: ActionsInput = savedStateHandle["actionsInput"]!!
    private val selectedAuthItem: AuthSelectionItem = savedStateHandle["selectedAuthItem"]!!
    private val mutableState = MutableStateFlow(AuthConfirmationState())
    /**
     * Read-only view; only this class can update mutableState.
     */
    val state = mutableState.asStateFlow()
}
