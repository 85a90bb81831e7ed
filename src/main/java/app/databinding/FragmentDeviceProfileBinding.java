/*
 * Abstract data-binding base for a device profile screen. It keeps final references to buttons,
 * labels, images, an input field, layout containers, a Lottie animation and ConstraintLayout
 * helpers. It declares four bindable values: a settings view model, a sharing listener, an
 * advanced settings view model and a click listener, each with an abstract setter for the concrete
 * subclass. The class does no binding work itself; reading and writing these views happens in the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.SharingActionListener;
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class FragmentDeviceProfileBinding extends ViewDataBinding {

  /**
   * Like mFragment, mAdvanceSettingsViewModel and onClick, this is protected so the subclass's
   * bindings can read it, and it defaults to null until its setter runs.
   */
  protected TagSettingsViewModel mViewModel;

  protected SharingActionListener mFragment;

  public final CustomButton applyButton;

  public final AppCompatImageView backButton;

  public final CustomFontTextView labelSeven;

  public final CustomFontTextView titleText;

  public final CustomFontTextView labelNine;

  public final CustomFontTextView labelFive;

  public final LottieAnimationView animation;

  public final CustomButton saveButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout layoutRoot;

  public final CustomFontTextView labelFour;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  public final Group group;

  /**
   * An editable field, so its content can change from user input as well as from bindings.
   */
  public final EditText inputField;

  public final CustomFontTextView labelEight;

  public final CustomFontTextView labelTen;

  /**
   * A positioning aid that does not draw; other views are constrained to it.
   */
  public final Guideline guideline;

  /**
   * A second view model, declared among the view fields. It is set independently of mViewModel
   * through setAdvanceSettingsViewModel.
   */
  protected LUFAdvanceSettingsViewModel mAdvanceSettingsViewModel;

  public final CustomFontTextView labelSix;

  public final CustomFontTextView labelTwo;

  public final CustomFontTextView labelOne;

  public final ConstraintLayout settingsLayout;

  public final LinearLayout container;

  public final LinearLayout linearContainer;

  public final View divider;

  public final CustomFontTextView labelThree;

  public final CustomImage imageOne;

  public final CustomImage imageThree;

  public final CustomImage imageTwo;

  public final CustomImage helpImage;

  public final FrameLayout frameLayout;

  /**
   * Arguments are stored by name, and the parameter order differs from the field order. Many share
   * the types CustomFontTextView, CustomImage, CustomButton, ConstraintLayout or LinearLayout, so
   * the subclass must pass them in exactly this parameter order, or views get swapped without a
   * compile error.
   */
  protected FragmentDeviceProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CustomFontTextView titleText, AppCompatImageView backButton,
      CustomImage helpImage, CustomButton saveButton, ConstraintLayout contentLayout,
      ConstraintLayout settingsLayout, CustomFontTextView labelOne, CustomFontTextView labelTwo,
      CustomButton applyButton, CustomImage imageOne, CustomImage imageTwo,
      CustomFontTextView labelThree, CustomFontTextView labelFour, CustomFontTextView labelFive,
      View divider, CustomFontTextView labelSix, EditText inputField, CustomImage imageThree,
      FrameLayout frameLayout, LinearLayout linearContainer, LottieAnimationView animation,
      Guideline guideline, CustomFontTextView labelSeven, Group group,
      ConstraintLayout layoutRoot, CustomFontTextView labelEight, CustomFontTextView labelNine,
      CustomFontTextView labelTen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.labelSeven = labelSeven;
    this.titleText = titleText;
    this.labelNine = labelNine;
    this.labelFive = labelFive;
    this.animation = animation;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.layoutRoot = layoutRoot;
    this.labelFour = labelFour;
    this.group = group;
    this.inputField = inputField;
    this.labelEight = labelEight;
    this.labelTen = labelTen;
    this.guideline = guideline;
    this.labelSix = labelSix;
    this.labelTwo = labelTwo;
    this.labelOne = labelOne;
    this.settingsLayout = settingsLayout;
    this.container = container;
    this.linearContainer = linearContainer;
    this.divider = divider;
    this.labelThree = labelThree;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.helpImage = helpImage;
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(TagSettingsViewModel viewModel);

  public abstract void setFragment(SharingActionListener fragment);

  public abstract void setAdvanceSettingsViewModel(
      LUFAdvanceSettingsViewModel advanceSettingsViewModel);

  /**
   * Unlike the other variables it has no m prefix. It is still set only through setOnClick.
   */
  protected View.OnClickListener onClick;

  public abstract void setOnClick(View.OnClickListener onClick);
}
