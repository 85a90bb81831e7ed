/*
 * Abstract binding for a layout with a safe-zone button, its container and two text views, plus
 * one setter that takes a screen action listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.ScreenActionListener;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SafeZoneButtonBinding extends ViewDataBinding {
  // views
  public final CustomButton safeZoneButton;
  public final ConstraintLayout container;
  public final CustomFontTextView titleText;
  public final CustomFontTextView subtitleText;

  /**
   * Views arrive in field order and are only stored.
   */
  protected SafeZoneButtonBinding(Object bindingComponent, View root, int localFieldCount
      , CustomButton safeZoneButton
      , ConstraintLayout container
      , CustomFontTextView titleText
      , CustomFontTextView subtitleText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.safeZoneButton = safeZoneButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  /**
   * Named fragment but typed as the listener interface, so any implementation can be passed, and
   * the setter allows null.
   */
  protected ScreenActionListener fragment;
  public abstract void setFragment(@Nullable ScreenActionListener fragment);
}
