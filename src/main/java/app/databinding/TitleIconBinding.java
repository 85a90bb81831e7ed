/*
 * Abstract data-binding base for a small layout with an icon, a title and a subtitle, with no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TitleIconBinding extends ViewDataBinding {

  public final ImageView icon;

  public final CustomFontTextView subtitle;

  public final CustomFontTextView title;

  /**
   * Title and subtitle share one type, so their argument order decides which text view each field
   * gets.
   */
  protected TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView title, CustomFontTextView subtitle, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
