/*
 * Abstract binding with no variables that only keeps references to two guidelines and twelve text
 * views of one layout, captured once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Declares no setters, so nothing here reacts to data; callers set text on the stored views
 * directly.
 */
public abstract class GuidelineTextBinding extends ViewDataBinding {
  // views
  public final Guideline startGuideline;
  public final Guideline endGuideline;
  public final CustomFontTextView headerText;
  public final CustomFontTextView subtitleText;
  public final CustomFontTextView labelText;
  public final CustomFontTextView valueText;
  public final CustomFontTextView statusText;
  public final CustomFontTextView detailText;
  public final CustomFontTextView noteText;
  public final CustomFontTextView hintText;
  public final CustomFontTextView captionText;
  public final CustomFontTextView footerText;
  public final CustomFontTextView actionText;
  public final CustomFontTextView closeText;

  /**
   * Every text parameter has the same type, so arguments are matched by position only. Swapping
   * two of them still compiles but wires each field to the wrong view.
   */
  protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount
      , Guideline startGuideline
      , Guideline endGuideline
      , CustomFontTextView headerText
      , CustomFontTextView subtitleText
      , CustomFontTextView labelText
      , CustomFontTextView valueText
      , CustomFontTextView statusText
      , CustomFontTextView detailText
      , CustomFontTextView noteText
      , CustomFontTextView hintText
      , CustomFontTextView captionText
      , CustomFontTextView footerText
      , CustomFontTextView actionText
      , CustomFontTextView closeText
  ) {
    // The base constructor must run first, as Java requires, and each final field below can be
    // assigned only once, here.
    super(bindingComponent, root, localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.closeText = closeText;
  }
}
