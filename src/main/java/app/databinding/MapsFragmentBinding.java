/*
 * Binds the maps layout: two floating action buttons, a CoordinatorLayout, a container, a
 * FragmentContainerView, a Lottie loading animation and an included MapDrawerLayoutBinding, with
 * slots for a TagListViewModel and two listeners. The inflate methods create the concrete binding
 * for the maps layout, and the abstract setters leave storing the variables to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ListFragmentHost;
import com.valsaro.syncuptag.fragment.TagDetailListener;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;

public abstract class MapsFragmentBinding extends ViewDataBinding {

  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSecondary;

  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabPrimary;

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  /**
   * A nested binding rather than a view; it has its own setViewModel, setListFragment and
   * setFirstFragment, so values given to this binding reach it only if the subclass passes them
   * on.
   */
  public final MapDrawerLayoutBinding includedList;

  public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

  protected com.valsaro.syncuptag.viewmodel.TagListViewModel mViewModel;

  protected com.valsaro.syncuptag.fragment.ListFragmentHost mSecondFragment;

  protected com.valsaro.syncuptag.fragment.TagDetailListener mFirstFragment;

  /**
   * Parameters list loadingAnimation before coordinator, unlike the fields, and the two
   * FloatingActionButtons share a type, so a swapped pair still compiles; subclasses must follow
   * this order.
   */
  protected MapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabSecondary, FloatingActionButton fabPrimary,
      ConstraintLayout container, FragmentContainerView fragmentContainer,
      LottieAnimationView loadingAnimation, CoordinatorLayout coordinator,
      MapDrawerLayoutBinding includedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSecondary = fabSecondary;
    this.fabPrimary = fabPrimary;
    this.container = container;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.includedList = includedList;
    this.loadingAnimation = loadingAnimation;
  }

  public static MapsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  public abstract void setViewModel(TagListViewModel viewModel);

  public abstract void setSecondFragment(ListFragmentHost secondFragment);

  public abstract void setFirstFragment(TagDetailListener firstFragment);
}
