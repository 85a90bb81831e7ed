/*
 * Declares the typed views and static entry points for the safe_zone_adaper_no_device_added
 * binding, and leaves the view model setter to a subclass. Each of the four inflate overloads and
 * the two bind overloads ends in a ViewDataBinding helper called with that same layout resource.
 * The short forms pass DataBindingUtil's default component. The views arrive once through the
 * protected constructor and stay in final fields; afterwards only viewModel changes, through
 * setViewModel.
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
 * Binding of safe_zone_adaper_no_device_added: the views its Impl (VirtualBoundariesBinding) hands over and the variables it binds.
 */
public abstract class TagListItemBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the views the subclass looked up,
     * and is final, so it is never replaced.
     */
    @NonNull
    public final android.widget.ImageView ivCityBackground;

    @NonNull
    public final android.widget.ImageView ivTracker;

    @NonNull
    public final androidx.constraintlayout.widget.Group detailGroup;

    @NonNull
    public final android.widget.RelativeLayout rlBuyDeviceLearnMore;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView tvNeedToBuyDevice;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton vbNotificationButtonLearnMore;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView virtualBoundariesDescription;

    protected TagListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivCityBackground
            , android.widget.ImageView ivTracker
            , androidx.constraintlayout.widget.Group detailGroup
            , android.widget.RelativeLayout rlBuyDeviceLearnMore
            , com.valsaro.syncuptag.widgets.CustomFontTextView tvNeedToBuyDevice
            , com.valsaro.syncuptag.widgets.CustomButton vbNotificationButtonLearnMore
            , com.valsaro.syncuptag.widgets.CustomFontTextView virtualBoundariesDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCityBackground = ivCityBackground;
        this.ivTracker = ivTracker;
        this.detailGroup = detailGroup;
        this.rlBuyDeviceLearnMore = rlBuyDeviceLearnMore;
        this.tvNeedToBuyDevice = tvNeedToBuyDevice;
        this.vbNotificationButtonLearnMore = vbNotificationButtonLearnMore;
        this.virtualBoundariesDescription = virtualBoundariesDescription;
    }

    @NonNull
    public static TagListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root nothing is attached and the root view gets no layout params from a
        // parent, whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TagListItemBinding>inflateInternal(inflater, R.layout.safe_zone_adaper_no_device_added, root, attachToRoot, component);
    }

    @NonNull
    public static TagListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<TagListItemBinding>inflateInternal(inflater, R.layout.safe_zone_adaper_no_device_added, null, false, component);
    }

    public static TagListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TagListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding's bind choosing the binding class by this layout
        // resource.
        return (TagListItemBinding) bind(component, view, R.layout.safe_zone_adaper_no_device_added);
    }

    @Bindable
    protected com.valsaro.syncuptag.viewmodel.GeofenceViewModel viewModel;

    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.GeofenceViewModel viewModel);
}
