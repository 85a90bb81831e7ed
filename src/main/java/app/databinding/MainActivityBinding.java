/*
 * Abstract data-binding base for the main screen layout. It holds the bottom navigation, the
 * fragment container, a toolbar with title, logo and subtitle, an animation view, and a loading
 * overlay. The constructor only stores the views a concrete subclass passes in and forwards the
 * rest to ViewDataBinding. Two abstract setters declare the layout variables, a
 * NetworkStatusViewModel and a TrackerListViewModel, which subclasses store in the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel;
import com.valsaro.syncuptag.viewmodel.TrackerListViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView fragmentContainer;
    /**
     * A nested binding rather than a view, so the header's views are reached through that
     * binding's own fields.
     */
    public final NetworkStatusBinding navHeader;
    public final ConstraintLayout container;
    public final LottieAnimationView animation;
    /**
     * Kept as a plain View, so only generic View operations apply without a cast.
     */
    public final View loadingOverlay;
    public final Toolbar toolbar;
    public final CustomFontTextView title;
    public final ImageView logo;
    public final CustomFontTextView subtitle;
    /**
     * Both variables start null and are written only by subclass setter implementations.
     */
    protected NetworkStatusViewModel navigationViewModel;
    protected TrackerListViewModel mainViewModel;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation,
            FragmentContainerView fragmentContainer,
            NetworkStatusBinding navHeader,
            ConstraintLayout container,
            LottieAnimationView animation,
            View loadingOverlay,
            Toolbar toolbar,
            CustomFontTextView title,
            ImageView logo,
            CustomFontTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.navHeader = navHeader;
        this.container = container;
        this.animation = animation;
        this.loadingOverlay = loadingOverlay;
        this.toolbar = toolbar;
        this.title = title;
        this.logo = logo;
        this.subtitle = subtitle;
    }

    /**
     * Implementations store the network-status view model used by the layout.
     */
    public abstract void setNavigationViewModel(
            NetworkStatusViewModel navigationViewModel);

    /**
     * Implementations store the tracker-list view model used by the layout.
     */
    public abstract void setMainViewModel(
            TrackerListViewModel mainViewModel);
}
