/*
 * Typed base binding for activity_location_history, holding the included toolbar binding, the
 * fragment container and one bindable view model. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The view fields are set once in
 * the constructor; afterwards only the view model changes, through the subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

/**
 * Binding of activity_location_history: the views its Impl (HistoryBindingImpl) hands over and the variables it binds.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    /**
     * A nested binding for the included layout rather than a plain View, so the toolbar's own
     * views and variables are reached through it.
     */
    @NonNull
    public final app.databinding.NetworkStatusBinding toolbarInclude;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostHistoryFragment;

    /**
     * Stays null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel mViewModel;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , app.databinding.NetworkStatusBinding toolbarInclude
            , androidx.fragment.app.FragmentContainerView navHostHistoryFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.navHostHistoryFragment = navHostHistoryFragment;
    }

    /**
     * The subclass both stores the model in mViewModel and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root view is added to root; a non-null root also
        // supplies its layout params.
        return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.activity_location_history, root, attachToRoot, component);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is neither attached nor given layout params from one.
        return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.activity_location_history, null, false, component);
    }

    public static ContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContainerBinding) bind(component, view, R.layout.activity_location_history);
    }
}
