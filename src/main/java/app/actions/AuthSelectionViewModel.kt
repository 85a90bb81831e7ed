package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.AuthSelectionItem
import com.valsaro.actions.ui.selection.AuthSelectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthSelectionViewModel(
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Construction throws unless the saved state holds "ACTIONS_INPUT".
     */
    private val actionsInput = savedStateHandle.get<ActionsInput>(
        "ACTIONS_INPUT"
    )!!

    private val _state = MutableStateFlow(AuthSelectionState())
    val stateFlow: StateFlow<AuthSelectionState> = _state.asStateFlow()

    /**
     * Runs before stateFlow is reachable, so collectors see the built list as their first value.
     */
    init {
        _state.value = AuthSelectionState(
            authSelectionList = buildAuthSelectionList()
        )
    }

    /**
     * The types "msisdn", "email" and "sq" match the branches in the binding adapters.
     */
    private fun buildAuthSelectionList(): List<AuthSelectionItem> {
        return listOf(
            AuthSelectionItem("12341234", "msisdn"),
            AuthSelectionItem("55512345", "msisdn"),
            AuthSelectionItem("user.one@mail.example", "email"),
            AuthSelectionItem("user.two@mail.example", "email"),
            AuthSelectionItem("SQ", "sq")
        )
    }
}
