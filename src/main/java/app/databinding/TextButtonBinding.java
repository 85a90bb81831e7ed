/*
 * Holds a title, an icon and an action button, plus a LocationPermissionViewModel and an
 * ErrorDialogListener that a subclass stores through its two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.ErrorDialogListener;
import com.valsaro.syncuptag.viewmodel.LocationPermissionViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TextButtonBinding extends ViewDataBinding {

  public final CustomFontTextView titleText;

  public final ImageView iconView;

  public final CustomButton actionButton;

  /**
   * Both variables start null, so code reading them must expect null until a subclass setter
   * stores a value.
   */
  protected LocationPermissionViewModel mViewModel;

  protected ErrorDialogListener mFragment;

  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView titleText, ImageView iconView, CustomButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.actionButton = actionButton;
  }

  public abstract void setFragment(ErrorDialogListener fragment);

  public abstract void setViewModel(LocationPermissionViewModel viewModel);
}
