/*
 * Abstract data-binding base for a layout with a LinearLayout container and one custom button; it
 * keeps both view references a concrete subclass passes in and hands the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomButton button;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container,
            CustomButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
    }
}
