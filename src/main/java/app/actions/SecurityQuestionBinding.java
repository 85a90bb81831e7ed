/*
 * Inflates the security question layout and keeps its root and six child views as fields. inflate
 * produces the root view, and the private constructor looks up each child by id under it, so every
 * field is set once.
 */
package app.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View holder of the security question screen (fragment_security_question): the two questions,
 * their answer fields, and the back and continue buttons.
 */
public final class SecurityQuestionBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final TextView questionOneText;
  @NonNull public final TextInputEditText textInputSecurityQuestionOne;
  @NonNull public final TextView questionTwoText;
  @NonNull public final TextInputEditText textInputSecurityQuestionTwo;
  @NonNull public final MaterialButton backButton;
  @NonNull public final MaterialButton continueButton;

  private SecurityQuestionBinding(@NonNull LinearLayout root) {
    this.root = root;
    // Each id must exist in this layout, because findViewById returns null for an id it cannot
    // find under the root.
    this.questionOneText = root.findViewById(com.valsaro.actions.R.id.questionOneText);
    this.textInputSecurityQuestionOne = root.findViewById(com.valsaro.actions.R.id.textInputSecurityQuestionOne);
    this.questionTwoText = root.findViewById(com.valsaro.actions.R.id.questionTwoText);
    this.textInputSecurityQuestionTwo = root.findViewById(com.valsaro.actions.R.id.textInputSecurityQuestionTwo);
    this.backButton = root.findViewById(com.valsaro.actions.R.id.backButton);
    this.continueButton = root.findViewById(com.valsaro.actions.R.id.continueButton);
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.valsaro.actions.R.layout.fragment_security_question, parent, attachToParent);
    // With attachToParent true, inflate returns the parent rather than the new view, so the layout
    // root is taken as the parent's last child. For example, a parent that held two children gets
    // the new view at index 2. This path needs a non-null parent, and in both paths the layout
    // root must be a LinearLayout for the cast.
    return new SecurityQuestionBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }
}
