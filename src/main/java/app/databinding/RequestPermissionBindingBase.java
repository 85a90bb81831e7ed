/*
 * Gives the permission-request layout a typed handle. A concrete subclass builds the views, passes
 * them through the protected constructor into public final fields, and implements setters for the
 * two bindable variables. The static inflate overloads load R.layout.fragment_request_permission
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view already
 * inflated from that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and the getters return the protected fields as last
 * assigned.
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
 * Binding of fragment_request_permission: the views its Impl (RequestPermissionBinding) hands over and the variables it binds.
 */
public abstract class RequestPermissionBindingBase extends ViewDataBinding {
    /**
     * View fields are final and set once in the constructor, so each keeps the reference the
     * subclass handed over for the life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;

    @NonNull
    public final androidx.constraintlayout.widget.Group loadingGroup;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollViewBluetoothPermission;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollViewNotificationPermission;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView requestPermissionHeadline;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomImage requestPermissionImageView;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomImage requestPermissionImageViewNotification;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton primaryButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView requestPermissionLocationDescription;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton secondaryButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView requestPermissionNotificationDescription;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView statusText;

    @NonNull
    public final androidx.appcompat.widget.Toolbar requestPermissionToolbar;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView toolbarMainTitle;

    @Bindable
    protected com.valsaro.syncuptag.fragment.DialogActionListener fragment;

    @Bindable
    protected com.valsaro.syncuptag.viewmodel.PrivacyViewModel viewModel;

    /**
     * Each parameter fills the field of the same name, and the subclass must pass views in this
     * order. Several parameters share a type (two Groups, two NestedScrollViews, two CustomImages,
     * two CustomButtons, five CustomFontTextViews), so swapping two of them still compiles but
     * puts each view in the other's field.
     */
    protected RequestPermissionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Group contentGroup
            , androidx.constraintlayout.widget.Group loadingGroup
            , androidx.core.widget.NestedScrollView nestedScrollViewBluetoothPermission
            , androidx.core.widget.NestedScrollView nestedScrollViewNotificationPermission
            , com.valsaro.syncuptag.widgets.CustomFontTextView requestPermissionHeadline
            , com.valsaro.syncuptag.widgets.CustomImage requestPermissionImageView
            , com.valsaro.syncuptag.widgets.CustomImage requestPermissionImageViewNotification
            , com.valsaro.syncuptag.widgets.CustomButton primaryButton
            , com.valsaro.syncuptag.widgets.CustomFontTextView requestPermissionLocationDescription
            , com.valsaro.syncuptag.widgets.CustomButton secondaryButton
            , com.valsaro.syncuptag.widgets.CustomFontTextView requestPermissionNotificationDescription
            , com.valsaro.syncuptag.widgets.CustomFontTextView statusText
            , androidx.appcompat.widget.Toolbar requestPermissionToolbar
            , com.valsaro.syncuptag.widgets.CustomFontTextView toolbarMainTitle
    ) {
        // super runs first with the component, the root view and the observable local field count
        // the subclass chose; the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.loadingGroup = loadingGroup;
        this.nestedScrollViewBluetoothPermission = nestedScrollViewBluetoothPermission;
        this.nestedScrollViewNotificationPermission = nestedScrollViewNotificationPermission;
        this.requestPermissionHeadline = requestPermissionHeadline;
        this.requestPermissionImageView = requestPermissionImageView;
        this.requestPermissionImageViewNotification = requestPermissionImageViewNotification;
        this.primaryButton = primaryButton;
        this.requestPermissionLocationDescription = requestPermissionLocationDescription;
        this.secondaryButton = secondaryButton;
        this.requestPermissionNotificationDescription = requestPermissionNotificationDescription;
        this.statusText = statusText;
        this.requestPermissionToolbar = requestPermissionToolbar;
        this.toolbarMainTitle = toolbarMainTitle;
    }

    /**
     * Left to the concrete binding to implement; the annotation allows a null listener.
     */
    public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.DialogActionListener fragment);

    /**
     * Returns the field directly, with no rebind, so the result is null until a value has been
     * assigned.
     */
    @Nullable
    public com.valsaro.syncuptag.fragment.DialogActionListener getFragment() {
        return fragment;
    }

    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.PrivacyViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.PrivacyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. As with LayoutInflater, root supplies
     * layout parameters, and the inflated view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static RequestPermissionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequestPermissionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id; the type argument fixes the
        // return type, so this layout id must map to this binding class.
        return ViewDataBinding.<RequestPermissionBindingBase>inflateInternal(inflater, R.layout.fragment_request_permission, root, attachToRoot, component);
    }

    /**
     * No parent is given: this delegates to the component overload, which passes a null root and
     * attachToRoot false, so the view comes back detached and the caller must add it.
     */
    @NonNull
    public static RequestPermissionBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequestPermissionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RequestPermissionBindingBase>inflateInternal(inflater, R.layout.fragment_request_permission, null, false, component);
    }

    /**
     * Binds a view that was already inflated from fragment_request_permission, using the default
     * component.
     */
    public static RequestPermissionBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RequestPermissionBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id and casts the returned binding to
        // this type, so the view must be the root of this layout.
        return (RequestPermissionBindingBase) bind(component, view, R.layout.fragment_request_permission);
    }
}
