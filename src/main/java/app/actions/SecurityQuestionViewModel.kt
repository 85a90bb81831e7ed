/*
 * Runs the security-question screen. On creation it reads ActionsInput from saved state under the
 * key actionsInput. If there is at least one action, it shows the first two questions of the first
 * action, with empty answers; otherwise the state keeps its defaults. Callers change state through
 * updateState, and the continue action passes both answers to the imported
 * collectSqContinueButtonClicked inside viewModelScope.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.SecurityQuestion
import com.valsaro.actions.ui.securityquestion.collectSqContinueButtonClicked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SecurityQuestionViewModel(
    val sendSecurityQuestionUseCase: SendSecurityQuestionUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Because of the !!, creation throws when the key is absent, so actionsInput is never null
     * afterwards.
     */
    val actionsInput = savedStateHandle.get<ActionsInput>(
        "actionsInput"
    )!!

    val _state = MutableStateFlow(SecurityQuestionState())
    val stateFlow: StateFlow<SecurityQuestionState> = _state.asStateFlow()

    init {
        val secureQuestions = actionsInput?.actionsData?.actions

        // takeIf drops an empty list and leaves the default state. Only actions[0] is used, and
        // its securityQuestions must be non-null or the !! throws.
        secureQuestions?.takeIf { it.size >= 1 }?.let { actions ->
            _state.value = SecurityQuestionState(
                securityQuestionItemList = buildSecurityQuestionItems(
                    actions[0].securityQuestions!!
                )
            )
        }
    }

    /** Publishes the state [transform] makes from the current one. */
    fun updateState(transform: (SecurityQuestionState) -> SecurityQuestionState) {
        // transform gets the whole current state and returns the next one, for example
        // state.copy(enableContinueButton = true).
        _state.value = transform(_state.value)
    }

    /** Sends the two answers; the state follows the answer. */
    fun sqContinueButtonClicked(securityAnswerOne: String, securityAnswerTwo: String) {
        viewModelScope.launch { collectSqContinueButtonClicked(securityAnswerOne, securityAnswerTwo) }
    }

    /**
     * Only the first two questions are read; fewer than two makes the index access throw.
     */
    private fun buildSecurityQuestionItems(secureQuestions: List<SecurityQuestion>): List<SecurityQuestionItem> {
        return listOf(
            SecurityQuestionItem(secureQuestions[0].sqText),
            SecurityQuestionItem(secureQuestions[1].sqText)
        )
    }
}
