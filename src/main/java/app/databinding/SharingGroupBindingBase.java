/*
 * Gives the fragment_device_sharing layout a typed handle. The layout has five sections (available
 * trackers, expired, pending, sharing with and currently sharing), each with a title, a
 * RecyclerView and top and bottom dividers, plus a loading animation. A concrete subclass passes
 * all of these views into final fields through the protected constructor and implements setters
 * for three bindable variables. Static inflate and bind overloads create or attach the binding
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() unless a component is
 * given.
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
 * Binding of fragment_device_sharing: the views its Impl (SharingGroupBinding) hands over and the variables it binds.
 */
public abstract class SharingGroupBindingBase extends ViewDataBinding {
    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView availableTrackersTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView availableTrackersList;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView expiredTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView expiredList;

    /**
     * The Lottie view is a plain field here; nothing in this class starts or stops its animation.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView pendingTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pendingList;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView sharingWithTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sharingWithList;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView currentlySharingTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView currentlySharingList;

    /**
     * The divider fields are declared in a different order from their sections' titles and lists.
     * Only the constructor's argument order decides which view lands in which field.
     */
    @NonNull
    public final android.view.View sharingWithBottomDivider;

    @NonNull
    public final android.view.View currentlySharingBottomDivider;

    @NonNull
    public final android.view.View availableTrackersBottomDivider;

    @NonNull
    public final android.view.View availableTrackersTopDivider;

    @NonNull
    public final android.view.View expiredTopDivider;

    @NonNull
    public final android.view.View expiredBottomDivider;

    @NonNull
    public final android.view.View pendingTopDivider;

    @NonNull
    public final android.view.View pendingBottomDivider;

    @NonNull
    public final android.view.View sharingWithTopDivider;

    @NonNull
    public final android.view.View currentlySharingTopDivider;

    /**
     * The field named adapter holds the DeviceSharingFragment value. getFragment returns it, and
     * setFragment takes the same type; there is no field named fragment.
     */
    @Bindable
    protected com.valsaro.syncuptag.fragment.DeviceSharingFragment adapter;

    /**
     * hostFragment is typed as a listener interface, so any implementer of it can be bound.
     */
    @Bindable
    protected com.valsaro.syncuptag.fragment.DeviceSharingTypeListener hostFragment;

    @Bindable
    protected com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel viewModel;

    /**
     * Of the twenty-one view parameters, ten are plain Views, five are RecyclerViews and five are
     * CustomFontTextViews, so a misordered argument list still compiles. Each parameter is stored
     * in the field of the same name.
     */
    protected SharingGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.CustomFontTextView availableTrackersTitle
            , androidx.recyclerview.widget.RecyclerView availableTrackersList
            , com.valsaro.syncuptag.widgets.CustomFontTextView expiredTitle
            , androidx.recyclerview.widget.RecyclerView expiredList
            , com.airbnb.lottie.LottieAnimationView loadingAnimation
            , com.valsaro.syncuptag.widgets.CustomFontTextView pendingTitle
            , androidx.recyclerview.widget.RecyclerView pendingList
            , com.valsaro.syncuptag.widgets.CustomFontTextView sharingWithTitle
            , androidx.recyclerview.widget.RecyclerView sharingWithList
            , com.valsaro.syncuptag.widgets.CustomFontTextView currentlySharingTitle
            , androidx.recyclerview.widget.RecyclerView currentlySharingList
            , android.view.View sharingWithBottomDivider
            , android.view.View currentlySharingBottomDivider
            , android.view.View availableTrackersBottomDivider
            , android.view.View availableTrackersTopDivider
            , android.view.View expiredTopDivider
            , android.view.View expiredBottomDivider
            , android.view.View pendingTopDivider
            , android.view.View pendingBottomDivider
            , android.view.View sharingWithTopDivider
            , android.view.View currentlySharingTopDivider
    ) {
        // Field assignment follows this call, so any overridden method reached from the base
        // constructor would still see these view fields as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.availableTrackersTitle = availableTrackersTitle;
        this.availableTrackersList = availableTrackersList;
        this.expiredTitle = expiredTitle;
        this.expiredList = expiredList;
        this.loadingAnimation = loadingAnimation;
        this.pendingTitle = pendingTitle;
        this.pendingList = pendingList;
        this.sharingWithTitle = sharingWithTitle;
        this.sharingWithList = sharingWithList;
        this.currentlySharingTitle = currentlySharingTitle;
        this.currentlySharingList = currentlySharingList;
        this.sharingWithBottomDivider = sharingWithBottomDivider;
        this.currentlySharingBottomDivider = currentlySharingBottomDivider;
        this.availableTrackersBottomDivider = availableTrackersBottomDivider;
        this.availableTrackersTopDivider = availableTrackersTopDivider;
        this.expiredTopDivider = expiredTopDivider;
        this.expiredBottomDivider = expiredBottomDivider;
        this.pendingTopDivider = pendingTopDivider;
        this.pendingBottomDivider = pendingBottomDivider;
        this.sharingWithTopDivider = sharingWithTopDivider;
        this.currentlySharingTopDivider = currentlySharingTopDivider;
    }

    public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.DeviceSharingFragment fragment);

    /**
     * Returns the adapter field as last assigned, which is null before any value is set.
     */
    @Nullable
    public com.valsaro.syncuptag.fragment.DeviceSharingFragment getFragment() {
        return adapter;
    }

    public abstract void setHostFragment(@Nullable com.valsaro.syncuptag.fragment.DeviceSharingTypeListener hostFragment);

    @Nullable
    public com.valsaro.syncuptag.fragment.DeviceSharingTypeListener getHostFragment() {
        return hostFragment;
    }

    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the default component. The parent supplies layout parameters and receives the
     * inflated view only when attachToRoot is true.
     */
    @NonNull
    public static SharingGroupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharingGroupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to fragment_device_sharing, and the type argument sets the return
        // type, so that layout must map to this binding class.
        return ViewDataBinding.<SharingGroupBindingBase>inflateInternal(inflater, R.layout.fragment_device_sharing, root, attachToRoot, component);
    }

    @NonNull
    public static SharingGroupBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharingGroupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and the
        // caller must add it to a container.
        return ViewDataBinding.<SharingGroupBindingBase>inflateInternal(inflater, R.layout.fragment_device_sharing, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_device_sharing, using the default component.
     */
    public static SharingGroupBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharingGroupBindingBase bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind looks up the binding by layout id. The result is cast to
        // this type, so the view must be the root of this layout.
        return (SharingGroupBindingBase) bind(component, view, R.layout.fragment_device_sharing);
    }
}
