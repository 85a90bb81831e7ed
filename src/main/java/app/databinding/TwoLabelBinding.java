/*
 * Abstract data-binding base for a two-label layout with a title, a message and a divider view.
 * The constructor stores each view and forwards the rest to ViewDataBinding. No layout variables
 * are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TwoLabelBinding extends ViewDataBinding {
    public final CustomFontTextView title;
    public final CustomFontTextView message;
    public final View divider;

    protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontTextView title,
            CustomFontTextView message,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.message = message;
        this.divider = divider;
    }
}
