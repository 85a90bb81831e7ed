/*
 * Holds the views of an error dialog layout, namely two buttons, a title and a message, and offers
 * static inflate methods that create it from the fixed layout resource. The three-argument inflate
 * supplies the default binding component and delegates to the four-argument form. Since no
 * variables are declared, callers set the texts and button handlers on the fields themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SyncUpTagErrorDialogBinding extends ViewDataBinding {
  /**
   * A plain platform Button, not the custom button type used elsewhere, so any custom styling has
   * to come from the layout.
   */
  public final Button firstButton;

  public final Button secondButton;

  public final CustomFontTextView titleText;

  public final CustomFontTextView messageText;

  protected SyncUpTagErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, CustomFontTextView titleText,
      CustomFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Supplies the process-wide default component, so callers do not need to pass one.
   */
  public static SyncUpTagErrorDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers get a deprecation warning; the three-argument form is the route that does not need a
   * component.
   */
  @Deprecated
  public static SyncUpTagErrorDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed dialog layout and returns its binding as this type. With attachToRoot
    // false, a given root is used only for layout parameters.
    return ViewDataBinding.<SyncUpTagErrorDialogBinding>inflateInternal(inflater, R.layout.sync_up_tag_error_dialog, root, attachToRoot, component);
  }

}
