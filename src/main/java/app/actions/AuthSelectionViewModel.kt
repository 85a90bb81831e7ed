/*
 * Holds the auth-choice screen state. It reads ActionsInput from saved state under the key
 * ACTIONS_INPUT and seeds the state flow with a fixed list of five choices. The continue action
 * hands the current state to the imported continueButtonClicked inside viewModelScope.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.AuthSelectionItem
import com.valsaro.actions.ui.selection.AuthSelectionState
import com.valsaro.actions.ui.selection.continueButtonClicked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthSelectionViewModel(
    val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The !! makes construction throw when the key is missing.
     */
    val actionsInput = savedStateHandle.get<ActionsInput>(
        "ACTIONS_INPUT"
    )!!

    /**
     * Mutable source of state; stateFlow exposes it read-only.
     */
    val state = MutableStateFlow(AuthSelectionState())
    val stateFlow: StateFlow<AuthSelectionState> = state.asStateFlow()

    init {
        state.value = AuthSelectionState(
            selectionItemList = buildAuthSelectionList()
        )
    }

    /** Goes on with the item selected in the current state. */
    fun continueButtonClicked() {
        // state.value is read when the coroutine runs, not when the button is clicked.
        viewModelScope.launch { continueButtonClicked(state.value) }
    }

    private fun buildAuthSelectionList(): List<AuthSelectionItem> {
        // The list does not depend on actionsInput. Each entry's type picks its label in the
        // binding adapters.
        return listOf(
            AuthSelectionItem("12341234", "msisdn"),
            AuthSelectionItem("55512345", "msisdn"),
            AuthSelectionItem("user.one@mail.example", "email"),
            AuthSelectionItem("user.two@mail.example", "email"),
            AuthSelectionItem("SQ", "sq")
        )
    }
}
