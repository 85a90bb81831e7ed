/*
 * Wraps the change-password screen's LinearLayout root and exposes its close icon, three password
 * fields, show-password checkbox and two buttons as public fields. Both inflate overloads funnel
 * into bind, which looks up each required view by id. The binding is built only when all seven
 * views are present; otherwise bind throws, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsaro.syncuptag.R;

/**
 * View binding of activity_change_password (hand-kept, in the shape the view binding compiler writes). Password fields, show-password box, save and forgot-password buttons.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeIcon;

  public final EditText confirmPasswordInput;

  public final EditText currentPasswordInput;

  public final Button forgotPasswordButton;

  public final EditText newPasswordInput;

  public final Button saveButton;

  public final CheckBox showPasswordCheckbox;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ActivityChangePasswordBinding(LinearLayout rootView, ImageView closeIcon, EditText confirmPasswordInput, EditText currentPasswordInput, Button forgotPasswordButton, EditText newPasswordInput, Button saveButton, CheckBox showPasswordCheckbox) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.confirmPasswordInput = confirmPasswordInput;
    this.currentPasswordInput = currentPasswordInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPasswordInput = newPasswordInput;
    this.saveButton = saveButton;
    this.showPasswordCheckbox = showPasswordCheckbox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is returned unattached.
   */
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with false lets LayoutInflater give the root parent's layout params
   * without attaching it; the addView below then attaches by hand, so parent must be non-null
   * whenever attachToParent is true.
   */
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangePasswordBinding bind(View rootView) {
    // id is set before each lookup so that, when the labelled block is left by break, it still
    // holds the id of the view that was not found.
    int id;
    // Lookups run in field order and stop at the first null, so with both close_icon and
    // save_button absent only close_icon is reported.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.current_password_input;
      EditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.show_password_checkbox;
      CheckBox showPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCheckbox == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, closeIcon, confirmPasswordInput, currentPasswordInput, forgotPasswordButton, newPasswordInput, saveButton, showPasswordCheckbox);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
