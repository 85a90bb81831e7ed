/*
 * Data-binding base for the auth confirmation layout. It exposes the form's views as final fields
 * and leaves setItem to the generated subclass. inflate builds that subclass from the layout
 * through the default binding component.
 */
package app.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valsaro.actions.domain.model.AuthSelectionItem;

public abstract class AuthFormBinding extends ViewDataBinding {
  /**
   * Current bound item; the subclass's setItem writes it and its executeBindings reads it.
   */
  public AuthSelectionItem item;
  @NonNull public final MaterialButton submitButton;
  @NonNull public final CheckBox checkBox;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView messageText;
  @NonNull public final TextInputEditText textInputSixDigitCode;

  public AuthFormBinding(Object _bindingComponent, View _root, MaterialButton submitButton,
      CheckBox checkBox, TextView titleText, TextView subtitleText, TextView messageText,
      TextInputEditText textInputSixDigitCode) {
    // The third argument is the count of observable local fields, zero here, so no field change
    // ever triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.textInputSixDigitCode = textInputSixDigitCode;
  }
  public abstract void setItem(@Nullable AuthSelectionItem item);
  public static AuthFormBinding inflate(LayoutInflater inflater, ViewGroup container) {
    // attachToParent is false, so the caller must add the returned root view to the container
    // itself.
    return (AuthFormBinding) ViewDataBinding.inflateInternal(inflater, com.valsaro.actions.R.layout.auth_confirmation_fragment, container, false, DataBindingUtil.getDefaultComponent());
  }
}
