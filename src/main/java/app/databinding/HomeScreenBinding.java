/*
 * Holds the views of the home screen layout: a scroll view, a header layout and a content layout,
 * three images, two text views and a ViewPager2. It also has two variables, an onboarding view
 * model and an action-callback fragment, which subclasses store through the abstract setters.
 * Views are bound once in the constructor and cannot be reassigned; the two variables can be
 * replaced at any time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valsaro.syncuptag.fragment.ActionCallbacks;
import com.valsaro.syncuptag.viewmodel.OnboardingViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class HomeScreenBinding extends ViewDataBinding {
  protected OnboardingViewModel mHomeViewModel;

  /**
   * Null until setHomeFragment's implementation stores a callback.
   */
  protected ActionCallbacks mHomeFragment;

  public final NestedScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView firstImage;

  public final CustomFontTextView firstText;

  public final ImageView secondImage;

  public final CustomFontTextView secondText;

  /**
   * A ViewPager2 shows nothing until it is given an adapter; this field only exposes the view.
   */
  public final ViewPager2 pager;

  public final ImageView thirdImage;

  /**
   * Images and texts alternate in the parameter list, which follows the field order rather than
   * grouping by type. Keep the caller's argument order in step with it.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      ImageView firstImage, CustomFontTextView firstText, ImageView secondImage,
      CustomFontTextView secondText, ViewPager2 pager, ImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.pager = pager;
    this.thirdImage = thirdImage;
  }

  public abstract void setHomeFragment(ActionCallbacks homeFragment);

  public abstract void setHomeViewModel(OnboardingViewModel homeViewModel);

}
