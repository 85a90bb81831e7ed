/*
 * Holds the state for a code-verification screen. At construction it reads the action input and
 * the chosen auth item from the saved state, and it exposes a state flow to the screen. Button
 * events launch coroutines in viewModelScope, so any work still running stops when the ViewModel
 * is cleared.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.AuthSelectionItem
import com.valsaro.actions.ui.confirmation.collectContinueButtonClicked
import com.valsaro.actions.ui.confirmation.collectSendNewCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthVerificationViewModel(
    val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    val emailSMSConfirmationUseCase: SendConfirmationCodeUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Both saved-state keys must be present, because the !! throws at construction if either one
     * is missing.
     */
    val actionsInput: ActionsInput = savedStateHandle["actionsInput"]!!
    val selectedAuthItem: AuthSelectionItem = savedStateHandle["selectedAuthItem"]!!
    /**
     * This is the only writable holder of the screen state, and state gives the screen a read-only
     * view of it.
     */
    val mutableState = MutableStateFlow(AuthConfirmationState())
    /**
     * Read-only view of mutableState for the screen.
     */
    val state = mutableState.asStateFlow()

    /** Sends the entered code; the state follows the answer. */
    fun continueButtonClicked(code: String, isRemember: Boolean) {
        viewModelScope.launch { collectContinueButtonClicked(code, isRemember) }
    }

    /** Asks for a new code for the selected destination. */
    fun sendNewCode() {
        viewModelScope.launch { collectSendNewCode() }
    }
}
