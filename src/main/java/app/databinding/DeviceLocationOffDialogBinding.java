/*
 * Binds the device_location_off_dialog layout to four text views and offers static helpers to
 * inflate it. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument one. That overload calls ViewDataBinding.inflateInternal with the layout resource,
 * and callers then reach the views through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class DeviceLocationOffDialogBinding extends ViewDataBinding {
    public final CustomFontTextView titleText;
    public final CustomFontTextView messageText;
    public final CustomFontTextView primaryText;
    public final CustomFontTextView secondaryText;

    protected DeviceLocationOffDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontTextView titleText, CustomFontTextView messageText, CustomFontTextView primaryText,
            CustomFontTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Preferred entry point: it uses the default binding component from DataBindingUtil, which is
     * null if none was ever set.
     */
    public static DeviceLocationOffDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLocationOffDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_location_off_dialog,
                root, attachToRoot, component);
    }
}
