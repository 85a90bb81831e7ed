/*
 * Abstract data-binding base for a layout that shows an image with a title and subtitle between
 * start and end guidelines. It declares no bindable variables, only final view references.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class ImageGuidelineBinding extends ViewDataBinding {

  public final CustomImage image;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final CustomFontTextView subtitle;

  public final CustomFontTextView title;

  /**
   * Title and subtitle share one type, so the subclass must pass them in exactly this order.
   */
  protected ImageGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImage image, CustomFontTextView title, CustomFontTextView subtitle,
      Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.subtitle = subtitle;
    this.title = title;
  }
}
