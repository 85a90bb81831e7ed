/*
 * Binds a notification list header that has a single text view. The static inflate methods inflate
 * the header list-item layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public abstract class NotificationHeaderBinding extends ViewDataBinding {

    public final com.valsaro.syncuptag.widgets.CustomFontTextView headerText;

    protected NotificationHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomFontTextView headerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }
    /**
     * Delegates to the four-argument version with the default component; with attachToRoot true
     * the view is also added to root, as with LayoutInflater.
     */
    public static NotificationHeaderBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationHeaderBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NotificationHeaderBinding)inflateInternal(inflater, R.layout.list_item_notification_header, root, attachToRoot, bindingComponent);
    }
}
