/*
 * Abstract data-binding base for the confirm-details layout. It holds five views captured at
 * inflation and two view-model slots that a concrete subclass fills through the abstract setters.
 * The static inflate methods inflate R.layout.fragment_create_vb_history_confirm_details and cast
 * the result to this type, so that layout must produce a subclass of this binding. Each getter
 * returns the value last stored by its setter, or null before any setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;

/**
 * Binding of fragment_create_vb_history_confirm_details (generated-binding shape): the confirm
 * screen that names a virtual boundary made from a location-history place.
 */
public abstract class FragmentCreateVbHistoryConfirmDetailsBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final android.widget.EditText nameEdit;
    public final com.valsaro.syncuptag.widgets.CustomButton confirmButton;

    /**
     * Protected so the subclass setters can store into them. The getters read these fields
     * straight back.
     */
    protected VirtualBoundaryViewModel mViewModel;
    protected VirtualBoundaryConfirmDetailsViewModel mConfirmDetailsViewModel;

    /**
     * Each of the five view parameters has a distinct type, so passing two of them in swapped
     * order fails to compile.
     */
    protected FragmentCreateVbHistoryConfirmDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.appcompat.widget.Toolbar toolbar
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , android.widget.EditText nameEdit
        , com.valsaro.syncuptag.widgets.CustomButton confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.nameEdit = nameEdit;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(VirtualBoundaryViewModel viewModel);

    public VirtualBoundaryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setConfirmDetailsViewModel(VirtualBoundaryConfirmDetailsViewModel confirmDetailsViewModel);

    public VirtualBoundaryConfirmDetailsViewModel getConfirmDetailsViewModel() {
        return mConfirmDetailsViewModel;
    }

    public static FragmentCreateVbHistoryConfirmDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers without a custom component need only this
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateVbHistoryConfirmDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflation fails with a ClassCastException if the layout yields a different binding type.
        return (FragmentCreateVbHistoryConfirmDetailsBinding) inflateInternal(inflater, R.layout.fragment_create_vb_history_confirm_details, root, attachToRoot, bindingComponent);
    }
}
