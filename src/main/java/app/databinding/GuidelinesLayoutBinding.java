/*
 * Holds references to a ConstraintLayout-based layout: a container, four ImageViews, four
 * CustomFontTextViews and two Guideline views, all set once by the constructor and final
 * afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class GuidelinesLayoutBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView iconFirst;

  public final ImageView iconFourth;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView bodyText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView footerText;

  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  /**
   * Parameter order differs from field order: guidelineStart comes before guidelineEnd and both
   * precede the container, and the icons arrive first, fourth, second, third, so subclasses must
   * follow this list, not the field declarations.
   */
  protected GuidelinesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ConstraintLayout container,
      ImageView iconFirst, ImageView iconFourth, ImageView iconSecond, ImageView iconThird,
      CustomFontTextView titleText, CustomFontTextView subtitleText, CustomFontTextView bodyText,
      CustomFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments go by name, so their order here has no effect on which view lands in which
    // field.
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.container = container;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
