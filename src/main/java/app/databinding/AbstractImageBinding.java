package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose single exposed view is an image. It declares no variables.
 */
abstract public class AbstractImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    //<editor-fold desc="Constructor">
    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
