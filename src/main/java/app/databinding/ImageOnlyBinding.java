/*
 * Holds a single ImageView reference for a layout whose only referenced view is that image; there
 * are no variable slots to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
