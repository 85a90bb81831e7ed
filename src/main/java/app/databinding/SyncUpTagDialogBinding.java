/*
 * Abstract binding for a dialog layout with four buttons, a checkbox, an icon and four text views.
 * Besides storing these views, it offers static inflate methods that build the layout and return
 * its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SyncUpTagDialogBinding extends ViewDataBinding {
  // views
  public final Button buttonOne;
  public final Button buttonTwo;
  public final Button buttonThree;
  public final Button buttonFour;
  public final CheckBox checkBox;
  public final ImageView icon;
  public final CustomFontTextView titleText;
  public final CustomFontTextView messageText;
  public final CustomFontTextView labelText;
  public final CustomFontTextView footerText;

  /**
   * Views arrive by position in field order, and the four buttons share one type, so their order
   * alone decides which field gets which button.
   */
  protected SyncUpTagDialogBinding(Object bindingComponent, View root, int localFieldCount
      , Button buttonOne
      , Button buttonTwo
      , Button buttonThree
      , Button buttonFour
      , CheckBox checkBox
      , ImageView icon
      , CustomFontTextView titleText
      , CustomFontTextView messageText
      , CustomFontTextView labelText
      , CustomFontTextView footerText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.checkBox = checkBox;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.labelText = labelText;
    this.footerText = footerText;
  }
  /**
   * Delegates to the four-argument overload with the default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static SyncUpTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated overload that takes the component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static SyncUpTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sync_up_tag_dialog under the given parent, which supplies layout params and
    // receives the view only when attachToRoot is true. The cast holds only if that layout's
    // binding is this class or a subclass.
    return (SyncUpTagDialogBinding)inflateInternal(inflater, R.layout.sync_up_tag_dialog, root, attachToRoot, component);
  }
}
