/*
 * Holds an image, a Lottie animation, a button and three text views for a layout, plus two
 * variables, a shared view model and a result callback, kept in protected fields and set through
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.ResultCallbacks;
import com.valsaro.syncuptag.viewmodel.SharedViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class LottieActionBinding extends ViewDataBinding {
  public final ImageView ivOne;

  public final LottieAnimationView lavTagOn;

  public final CustomFontTextView tvOne;

  public final CustomButton btnOne;

  public final CustomFontTextView tvTwo;

  public final CustomFontTextView tvThree;

  protected SharedViewModel viewModel;

  /**
   * Typed as ResultCallbacks, so any implementation of that type can be set here.
   */
  protected ResultCallbacks fragment;

  /**
   * The three CustomFontTextView parameters are told apart only by position, so order decides
   * which becomes tvOne, tvTwo and tvThree.
   */
  protected LottieActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOne, LottieAnimationView lavTagOn, CustomFontTextView tvOne, CustomButton btnOne,
      CustomFontTextView tvTwo, CustomFontTextView tvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.lavTagOn = lavTagOn;
    this.tvOne = tvOne;
    this.btnOne = btnOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
  }

  public abstract void setViewModel(SharedViewModel viewModel);

  public abstract void setFragment(ResultCallbacks fragment);
}
