/*
 * Holds a toolbar, its title text, a fragment container and an animation view for a screen that
 * hosts a nested fragment. It also keeps a virtual boundary view model, set through an abstract
 * setter. The views are assigned once, in field order, through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView toolbarTitle;

    protected ToolbarFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
        , com.valsaro.syncuptag.widgets.CustomFontTextView toolbarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Implemented by the subclass; the protected field below starts as null.
     */
    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel viewModel);
    protected com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel viewModel;
}
