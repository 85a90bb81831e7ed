/*
 * Abstract data-binding base for a screen with an image, a Lottie animation, title, body and
 * footer text, and two buttons placed between start and end guidelines. It declares a view model
 * and a callbacks object as bindable variables through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.SettingsCallbacks;
import com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ScanBinding extends ViewDataBinding {

  /**
   * Protected so the concrete subclass's bindings can read it, and null until setViewModel assigns
   * it.
   */
  protected TermsRegistrationViewModel mViewModel;

  protected SettingsCallbacks mFragment;

  public final LottieAnimationView animation;

  public final CustomFontTextView bodyText;

  public final Guideline endGuideline;

  public final CustomFontTextView footerText;

  public final ImageView imageView;

  public final ConstraintLayout layout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Guideline startGuideline;

  public final CustomFontTextView titleText;

  /**
   * The guidelines, the buttons and the three text views each come in pairs or triples of one
   * type. Their order here decides which view each field gets.
   */
  protected ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, ImageView imageView,
      LottieAnimationView animation, ConstraintLayout layout, Button primaryButton,
      Button secondaryButton, CustomFontTextView titleText, CustomFontTextView bodyText,
      CustomFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.animation = animation;
    this.layout = layout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  public abstract void setFragment(SettingsCallbacks fragment);

  public abstract void setViewModel(TermsRegistrationViewModel viewModel);
}
