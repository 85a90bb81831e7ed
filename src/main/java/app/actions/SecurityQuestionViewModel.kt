package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.SecurityQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SecurityQuestionViewModel(
    private val sendSecurityQuestionUseCase: SendSecurityQuestionUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The key is "actionsInput", not the AuthSelection key, and a missing value throws.
     */
    private val actionsInput = savedStateHandle.get<ActionsInput>(
        "actionsInput"
    )!!

    private val _state = MutableStateFlow(SecurityQuestionState())
    val stateFlow: StateFlow<SecurityQuestionState> = _state.asStateFlow()

    init {
        val secureQuestions = actionsInput?.actionsData?.actions

        // Only the first action's questions are used. When the actions list is null or empty, the
        // default state is kept.
        secureQuestions?.takeIf { it.size >= 1 }?.let { actions ->
            _state.value = SecurityQuestionState(
                securityQuestionItemList = buildSecurityQuestionItems(
                    actions[0].securityQuestions!!
                )
            )
        }
    }


    /**
     * Takes exactly the first two questions: extra ones are ignored and fewer than two throws
     * IndexOutOfBoundsException.
     */
    private fun buildSecurityQuestionItems(secureQuestions: List<SecurityQuestion>): List<SecurityQuestionItem> {
        return listOf(
            SecurityQuestionItem(secureQuestions[0].sqText),
            SecurityQuestionItem(secureQuestions[1].sqText)
        )
    }
}
