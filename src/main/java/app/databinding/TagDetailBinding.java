/*
 * Data binding for the luf_item_tag layout. It holds four views handed in by a subclass
 * constructor, plus a bindable tagDevice value that subclasses set through setTagDevice. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view that is already inflated. Overloads without a component argument pass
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
 * Binding of luf_item_tag: the views its Impl (TagLufUpdateBinding) hands over and the variables it binds.
 */
public abstract class TagDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView deviceLufTime;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView batteryText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView statusText;

    @Bindable
    protected com.valsaro.syncuptag.model.TagDeviceDetail tagDevice;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * tracks, and each view is stored exactly as given.
     */
    protected TagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.CustomFontTextView deviceLufTime
            , androidx.constraintlayout.widget.Guideline guideline
            , com.valsaro.syncuptag.widgets.CustomFontTextView batteryText
            , com.valsaro.syncuptag.widgets.CustomFontTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceLufTime = deviceLufTime;
        this.guideline = guideline;
        this.batteryText = batteryText;
        this.statusText = statusText;
    }

    /**
     * getTagDevice only returns the protected field, so an implementation must store the value in
     * tagDevice for the getter to see it.
     */
    public abstract void setTagDevice(@Nullable com.valsaro.syncuptag.model.TagDeviceDetail tagDevice);

    @Nullable
    public com.valsaro.syncuptag.model.TagDeviceDetail getTagDevice() {
        return tagDevice;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static TagDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TagDetailBinding>inflateInternal(inflater, R.layout.luf_item_tag, root, attachToRoot, component);
    }

    @NonNull
    public static TagDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the view detached, with no parent layout
        // parameters.
        return ViewDataBinding.<TagDetailBinding>inflateInternal(inflater, R.layout.luf_item_tag, null, false, component);
    }

    public static TagDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TagDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view inflated from luf_item_tag and casts it to this type.
        return (TagDetailBinding) bind(component, view, R.layout.luf_item_tag);
    }
}
