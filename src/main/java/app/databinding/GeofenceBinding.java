/*
 * Declares the abstract data-binding type for the list_item_safe_zones layout. It holds four view
 * references, which a subclass constructor passes in, and two bindable variables: an enabled flag
 * and a geofence response. Subclasses implement both setters, while the getters only return the
 * stored fields. The inflate overloads create the layout through inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding of list_item_safe_zones: the views its Impl (GeofenceTextBinding) hands over and the variables it binds.
 */
public abstract class GeofenceBinding extends ViewDataBinding {
    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView notificationText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView safeZoneNameText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomSwitchMaterial enableSwitch;

    @NonNull
    public final android.view.View viewSeparator;

    /**
     * A boxed Boolean, so it can be null; getEnabled returns whatever the subclass setter last
     * stored.
     */
    @Bindable
    protected Boolean enabled;

    @Bindable
    protected com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse geofence;

    /**
     * The four views are stored in the order they are received, so a subclass must pass them in
     * this parameter order; _localFieldCount goes straight to ViewDataBinding.
     */
    protected GeofenceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.CustomFontTextView notificationText
            , com.valsaro.syncuptag.widgets.CustomFontTextView safeZoneNameText
            , com.valsaro.syncuptag.widgets.CustomSwitchMaterial enableSwitch
            , android.view.View viewSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationText = notificationText;
        this.safeZoneNameText = safeZoneNameText;
        this.enableSwitch = enableSwitch;
        this.viewSeparator = viewSeparator;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setGeofence(@Nullable com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse geofence);

    @Nullable
    public com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse getGeofence() {
        return geofence;
    }

    @NonNull
    public static GeofenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The given root and attachToRoot are passed on as they are, unlike the one-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GeofenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GeofenceBinding>inflateInternal(inflater, R.layout.list_item_safe_zones, root, attachToRoot, component);
    }

    @NonNull
    public static GeofenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GeofenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view comes back unattached.
        return ViewDataBinding.<GeofenceBinding>inflateInternal(inflater, R.layout.list_item_safe_zones, null, false, component);
    }

    public static GeofenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeofenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the returned binding is a GeofenceBinding; otherwise it throws
        // ClassCastException.
        return (GeofenceBinding) bind(component, view, R.layout.list_item_safe_zones);
    }
}
