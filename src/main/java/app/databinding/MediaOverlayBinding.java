/*
 * Gives an onboarding overlay its nine views: a frame container, six image views, a Lottie
 * animation and a surface view, each final once the constructor runs. It declares no inflate
 * method, so an instance comes from a concrete subclass constructor.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel;

/**
 * Holds the media overlay views and one TagOnboardingViewModel; a subclass passes in every view and
 * implements setViewModel.
 */
public abstract class MediaOverlayBinding extends ViewDataBinding {

  public final FrameLayout frameContainer;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ImageView imageFourth;

  public final ImageView imageFifth;

  public final ImageView imageSixth;

  public final LottieAnimationView animationView;

  public final SurfaceView surfaceView;

  /**
   * Written by the subclass's setViewModel, and it holds one model at a time.
   */
  protected TagOnboardingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register.
   */
  protected MediaOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      ImageView imageFourth, ImageView imageFifth, ImageView imageSixth,
      LottieAnimationView animationView, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.animationView = animationView;
    this.surfaceView = surfaceView;
  }

  public abstract void setViewModel(TagOnboardingViewModel viewModel);
}
