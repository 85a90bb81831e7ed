/*
 * Immutable state for the authentication-method selection screen; the shown handlers replace it
 * through copy, and the launch flags ask for navigation to confirmation or security questions.
 */
package com.valsaro.actions.ui.selection

import androidx.annotation.Keep
import app.actions.ActionsDialogData
import com.valsaro.actions.domain.model.AuthSelectionItem

@Keep
data class AuthSelectionState(
    val isLoading: Boolean = false,
    val selectedItemIndex: Int = -1,
    val selectionItemList: List<AuthSelectionItem>? = null,
    val dialogData: ActionsDialogData? = null,
    val launchConfirmation: Boolean = false,
    val launchSecQuestions: Boolean = false
)
