/*
 * Holds the four views of a row with an icon, a title, a subtitle and a divider, assigned once
 * through the constructor in field order. It has no variables or inflate helpers; a concrete
 * subclass creates it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;
    public final android.view.View divider;

    protected IconRowBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText
        , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
