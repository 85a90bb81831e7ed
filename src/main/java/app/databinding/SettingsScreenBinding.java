/*
 * Holds the views of a settings screen layout: a root layout, a header, four icons, six numbered
 * labels, a footer label and two dividers. A single-action listener variable is stored by
 * subclasses through setSettingsFragment. The views are bound once through the protected
 * constructor and cannot be reassigned afterwards. Only the listener slot can change later, and it
 * stays null until a subclass stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.SingleActionListener;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SettingsScreenBinding extends ViewDataBinding {
  protected SingleActionListener mSettingsFragment;

  public final ConstraintLayout rootLayout;

  public final CustomFontTextView headerText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final CustomFontTextView firstLabel;

  public final CustomFontTextView secondLabel;

  /**
   * A plain View used only as a separator; it sits between the second and third labels in the
   * parameter list.
   */
  public final View divider;

  public final CustomFontTextView thirdLabel;

  public final CustomFontTextView fourthLabel;

  public final CustomFontTextView fifthLabel;

  public final CustomFontTextView sixthLabel;

  /**
   * A second separator, passed just before the footer label.
   */
  public final View footerDivider;

  public final CustomFontTextView footerLabel;

  /**
   * The parameters follow the field order, with both dividers placed among the labels rather than
   * grouped at the end. Nine of the parameters are text views assigned by position, so a
   * misordered call still compiles but shows text in the wrong place.
   */
  protected SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CustomFontTextView headerText, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      CustomFontTextView firstLabel, CustomFontTextView secondLabel, View divider,
      CustomFontTextView thirdLabel, CustomFontTextView fourthLabel,
      CustomFontTextView fifthLabel, CustomFontTextView sixthLabel, View footerDivider,
      CustomFontTextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.divider = divider;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.footerDivider = footerDivider;
    this.footerLabel = footerLabel;
  }

  /**
   * Implemented by a subclass, which decides when the stored listener reaches the views.
   */
  public abstract void setSettingsFragment(SingleActionListener settingsFragment);

}
