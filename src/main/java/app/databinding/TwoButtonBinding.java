/*
 * Holds references to a positive and a negative button, an icon, a title and a message text of one
 * layout. With no binding variables declared, callers set the content and listeners on these
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TwoButtonBinding extends ViewDataBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  public final ImageView icon;

  public final CustomFontTextView titleText;

  public final CustomFontTextView messageText;

  /**
   * Only stores the views. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ImageView icon, CustomFontTextView titleText,
      CustomFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
