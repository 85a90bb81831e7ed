/*
 * Holds the views of one list row: a root layout with title, subtitle, value and action texts, an
 * icon, an arrow image, a content layout and a divider. No variables are declared, so whoever uses
 * the row fills these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ItemRowBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CustomFontTextView titleText;

  /**
   * Unlike arrowImage, this is an AppCompatImageView, so it supports the AppCompat image features
   * such as tinting on older platform versions.
   */
  public final AppCompatImageView iconImage;

  public final CustomFontTextView subtitleText;

  public final ImageView arrowImage;

  public final CustomFontTextView valueText;

  public final CustomFontTextView actionText;

  public final LinearLayout contentLayout;

  /**
   * Typed as a plain View because it is only drawn as a separator.
   */
  public final View divider;

  /**
   * Four of the parameters share the text-view type and are assigned by position, so the argument
   * order must match the intended titles and values.
   */
  protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CustomFontTextView titleText, AppCompatImageView iconImage,
      CustomFontTextView subtitleText, ImageView arrowImage, CustomFontTextView valueText,
      CustomFontTextView actionText, LinearLayout contentLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.valueText = valueText;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }


}
