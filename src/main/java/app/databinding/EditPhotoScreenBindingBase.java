/*
 * Typed base binding for fragment_edit_photo, exposing nine views and one bindable
 * ConfirmationListener variable named fragment. A subclass passes every view to the constructor,
 * which stores each in a final field, so the views never change after construction. Only the
 * listener varies, set through the abstract setFragment and read back by getFragment. The static
 * inflate and bind factories all go through ViewDataBinding with the fragment_edit_photo layout
 * id, and the overloads without a component pass DataBindingUtil's default one.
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
 * Binding of fragment_edit_photo: the views its Impl (EditPhotoScreenBinding) hands over and the variables it binds.
 */
public abstract class EditPhotoScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final com.valsaro.syncuptag.util.customview.CropOverlayView cropOverlay;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctaButtonsLayout;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton saveButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomImage editPhotoScreenButtonRotate;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton cancelButton;

    @NonNull
    public final android.widget.SeekBar performanceSeekBar;

    @NonNull
    public final android.widget.RelativeLayout photoPreviewLayout;

    /**
     * Image view from the PhotoView library.
     */
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seekbarLayout;

    /**
     * No m prefix, unlike the other binding's variable; getFragment returns it directly, so it
     * reads null until setFragment runs.
     */
    @Bindable
    protected com.valsaro.syncuptag.fragment.ConfirmationListener fragment;

    /**
     * The nine views arrive in field declaration order and are all marked NonNull, so the subclass
     * must supply each one. _localFieldCount gives the number of observable slots that
     * ViewDataBinding reserves.
     */
    protected EditPhotoScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.util.customview.CropOverlayView cropOverlay
            , androidx.constraintlayout.widget.ConstraintLayout ctaButtonsLayout
            , com.valsaro.syncuptag.widgets.CustomButton saveButton
            , com.valsaro.syncuptag.widgets.CustomImage editPhotoScreenButtonRotate
            , com.valsaro.syncuptag.widgets.CustomButton cancelButton
            , android.widget.SeekBar performanceSeekBar
            , android.widget.RelativeLayout photoPreviewLayout
            , com.github.chrisbanes.photoview.PhotoView photoView
            , androidx.constraintlayout.widget.ConstraintLayout seekbarLayout
    ) {
        // Runs before any field is assigned, because Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropOverlay = cropOverlay;
        this.ctaButtonsLayout = ctaButtonsLayout;
        this.saveButton = saveButton;
        this.editPhotoScreenButtonRotate = editPhotoScreenButtonRotate;
        this.cancelButton = cancelButton;
        this.performanceSeekBar = performanceSeekBar;
        this.photoPreviewLayout = photoPreviewLayout;
        this.photoView = photoView;
        this.seekbarLayout = seekbarLayout;
    }

    /**
     * The subclass stores the listener in the fragment field and schedules a rebind; null is
     * accepted.
     */
    public abstract void setFragment(@Nullable com.valsaro.syncuptag.fragment.ConfirmationListener fragment);

    @Nullable
    public com.valsaro.syncuptag.fragment.ConfirmationListener getFragment() {
        return fragment;
    }

    @NonNull
    public static EditPhotoScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless the app has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditPhotoScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root view is added to root; a non-null root also
        // supplies its layout params.
        return ViewDataBinding.<EditPhotoScreenBindingBase>inflateInternal(inflater, R.layout.fragment_edit_photo, root, attachToRoot, component);
    }

    @NonNull
    public static EditPhotoScreenBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditPhotoScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is neither attached nor given layout params from one.
        return ViewDataBinding.<EditPhotoScreenBindingBase>inflateInternal(inflater, R.layout.fragment_edit_photo, null, false, component);
    }

    public static EditPhotoScreenBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditPhotoScreenBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_edit_photo layout.
        return (EditPhotoScreenBindingBase) bind(component, view, R.layout.fragment_edit_photo);
    }
}
