/*
 * Abstract base binding for a row with an icon, a divider, a title, a subtitle and a
 * CustomSwitchMaterial. Each view is fixed once at construction, while the view model and fragment
 * variables stay null until a subclass setter stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.TrackerSharingDismissListener;
import com.valsaro.syncuptag.viewmodel.ToggleViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomSwitchMaterial;

/**
 * Abstract binding for a toggle row; a subclass supplies both setters.
 */
public abstract class FragmentShakeToReportSettingsBinding extends ViewDataBinding {

  public final View divider;

  public final ImageView iconImage;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;

  public final com.valsaro.syncuptag.widgets.CustomSwitchMaterial toggleSwitch;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;

  /**
   * Both variables start null, so bind logic that reads them must handle their absence.
   */
  protected ToggleViewModel mViewModel;

  protected TrackerSharingDismissListener mFragment;

  /**
   * iconImage precedes divider in the parameters. subtitleText and titleText share a type, so
   * swapping them still compiles.
   */
  protected FragmentShakeToReportSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View divider, CustomFontTextView subtitleText,
      CustomFontTextView titleText, CustomSwitchMaterial toggleSwitch) {
    // The leading three arguments go unchanged to ViewDataBinding, which keeps the root view and
    // the number of observed field slots.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in a different order from the parameters, but each takes its same-named
    // parameter.
    this.divider = divider;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
  }

  public abstract void setViewModel(ToggleViewModel viewModel);

  public abstract void setFragment(TrackerSharingDismissListener fragment);
}
