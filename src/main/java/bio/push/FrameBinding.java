/*
 * Declares the binding base for a layout whose only bound view is a root FrameLayout, with no
 * observable field slots reserved.
 */
package bio.push;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public FrameBinding(Object _bindingComponent, View _root,
            FrameLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
