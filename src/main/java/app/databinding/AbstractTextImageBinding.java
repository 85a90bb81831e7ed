/*
 * Holds three views passed in by layout-specific subclasses, two CustomFontTextViews and an
 * ImageView, as final public fields, and forwards the local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class AbstractTextImageBinding extends ViewDataBinding {
  public final CustomFontTextView firstText;

  public final ImageView icon;

  public final CustomFontTextView secondText;

  protected AbstractTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView firstText, ImageView icon, CustomFontTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.icon = icon;
    this.secondText = secondText;
  }
}
