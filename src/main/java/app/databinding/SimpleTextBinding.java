/*
 * Binds a one-line text row layout with a label and a separator view and no variables; a subclass
 * only passes both views to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public final CustomFontTextView textLabel;
    public final View separator;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontTextView textLabel, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.separator = separator;
    }
}
