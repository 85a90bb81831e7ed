/*
 * Holds the views of a profile panel, namely two buttons, a title, an icon and a subtitle, along
 * with an account view model and a confirm-dialog listener. Subclasses store the two variables
 * through the abstract setters, while the views are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.ConfirmDialogListener;
import com.valsaro.syncuptag.viewmodel.AccountViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * Null until setProfileViewModel's implementation stores a model.
   */
  protected AccountViewModel mProfileViewModel;

  /**
   * Null until setProfileFragment's implementation stores a listener.
   */
  protected ConfirmDialogListener mProfileFragment;

  public final CustomButton primaryButton;

  public final CustomButton secondaryButton;

  public final CustomFontTextView titleText;

  public final ImageView iconImage;

  public final CustomFontTextView subtitleText;

  /**
   * The two buttons share a type and are assigned by position, so primary must come before
   * secondary.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton primaryButton, CustomButton secondaryButton, CustomFontTextView titleText,
      ImageView iconImage, CustomFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public abstract void setProfileFragment(ConfirmDialogListener profileFragment);

  public abstract void setProfileViewModel(AccountViewModel profileViewModel);

}
