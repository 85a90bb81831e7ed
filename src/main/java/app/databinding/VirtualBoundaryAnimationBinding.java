/*
 * Binds an animation screen made of a root layout, a Lottie animation and title and message texts.
 * The views are fixed at construction and there are no variables, so callers set text and
 * animation directly. Instances come from inflate with R.layout.virtual_boundary_animation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class VirtualBoundaryAnimationBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  public final CustomFontTextView titleText;

  public final CustomFontTextView messageText;

  protected VirtualBoundaryAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LottieAnimationView animationView,
      CustomFontTextView titleText, CustomFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static VirtualBoundaryAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes the default component; the deprecated four-argument form does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtualBoundaryAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the layout's generated binding is another class.
    return (VirtualBoundaryAnimationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.virtual_boundary_animation, root, attachToRoot, component);
  }
}
