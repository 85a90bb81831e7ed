/*
 * Declares the abstract binding for the fragment_location_permission layout: seven view references
 * that the constructor sets once, and one bindable variable, fragment, which subclasses supply
 * through setFragment. The static inflate overloads create the layout from the resource, and the
 * bind overloads wrap a view that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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
 * Binding of fragment_location_permission: the views its Impl (FragmentLocationPermissionBindingImpl) hands over and the variables it binds.
 */
public abstract class LocationPermissionBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final android.widget.ImageView imvLocationPermissionGraphic;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView locationPermissionDescription;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView locationPermissionTextview;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView footerText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton actionButton;

    /**
     * Has no initializer, so it is null until a subclass assigns it; getFragment returns it as
     * stored.
     */
    @Bindable
    protected com.valsaro.syncuptag.fragment.InternetErrorActions fragment;

    /**
     * Parameters follow field order. Three share the CustomFontTextView type and two share
     * ImageView, so swapped arguments still compile and only attach the wrong view to a field.
     */
    protected LocationPermissionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeImage
            , android.widget.ImageView imvLocationPermissionGraphic
            , com.valsaro.syncuptag.widgets.CustomFontTextView locationPermissionDescription
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , com.valsaro.syncuptag.widgets.CustomFontTextView locationPermissionTextview
            , com.valsaro.syncuptag.widgets.CustomFontTextView footerText
            , com.valsaro.syncuptag.widgets.CustomButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.imvLocationPermissionGraphic = imvLocationPermissionGraphic;
        this.locationPermissionDescription = locationPermissionDescription;
        this.contentLayout = contentLayout;
        this.locationPermissionTextview = locationPermissionTextview;
        this.footerText = footerText;
        this.actionButton = actionButton;
    }

    /**
     * getFragment reads the protected field, so an implementation must store the value there for
     * the getter to see it.
     */
    public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.InternetErrorActions fragment);

    @Nullable
    public com.valsaro.syncuptag.fragment.InternetErrorActions getFragment() {
        return fragment;
    }

    @NonNull
    public static LocationPermissionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationPermissionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LocationPermissionBindingBase>inflateInternal(inflater, R.layout.fragment_location_permission, root, attachToRoot, component);
    }

    @NonNull
    public static LocationPermissionBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationPermissionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the view is created without a parent
        // and is not attached anywhere.
        return ViewDataBinding.<LocationPermissionBindingBase>inflateInternal(inflater, R.layout.fragment_location_permission, null, false, component);
    }

    public static LocationPermissionBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationPermissionBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_location_permission, since that
        // layout id selects the binding class.
        return (LocationPermissionBindingBase) bind(component, view, R.layout.fragment_location_permission);
    }
}
