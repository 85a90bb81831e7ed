/*
 * Binds a confirmation screen with an animation, a scroll view, a title, a confirm button and a
 * container for a nested fragment. It takes two view models as inputs. Callers create it through
 * the static inflate methods, which inflate the confirm-details layout and return the binding the
 * data binding library builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public abstract class FragmentVbConfirmDetailsBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.valsaro.syncuptag.widgets.CustomButton confirmButton;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final android.widget.ScrollView scrollView;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;

    /**
     * Parameter order differs from field order: the scroll view and title come before the confirm
     * button and the fragment container.
     */
    protected FragmentVbConfirmDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.ScrollView scrollView
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , com.valsaro.syncuptag.widgets.CustomButton confirmButton
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.fragmentContainer = fragmentContainer;
    }
    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel viewModel);
    public abstract void setDetailsViewModel(com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel detailsViewModel);
    /**
     * Uses the default binding component from DataBindingUtil, so callers need not pass one.
     */
    public static FragmentVbConfirmDetailsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVbConfirmDetailsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root, as with LayoutInflater. The
        // cast holds only if this layout produces a binding of this type; otherwise it throws
        // ClassCastException.
        return (FragmentVbConfirmDetailsBinding)inflateInternal(inflater, R.layout.fragment_create_vb_confirm_details, root, attachToRoot, bindingComponent);
    }
    protected com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel viewModel;
    protected com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel detailsViewModel;
}
