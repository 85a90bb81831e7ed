package com.valsaro.actions.ui.selection;

import app.actions.AuthConfirmationArgs;
import app.actions.SecurityQuestionArgs;

import com.valsaro.actions.domain.model.ActionsInput;
import com.valsaro.actions.domain.model.AuthSelectionItem;

/**
 * The ways out of the auth selection screen: to the code confirmation and to the security questions.
 */
public final class AuthSelectionFragmentDirections {
  private AuthSelectionFragmentDirections() {
  }

  public static AuthConfirmationArgs actionAuthSelectionFragmentToAuthConfirmationFragment(
      AuthSelectionItem selectedAuthItem, ActionsInput actionsInput) {
    return new AuthConfirmationArgs(selectedAuthItem, actionsInput);
  }

  public static SecurityQuestionArgs actionAuthSelectionFragmentToSecurityQuestionFragment(
      ActionsInput actionsInput) {
    return new SecurityQuestionArgs(actionsInput);
  }
}
