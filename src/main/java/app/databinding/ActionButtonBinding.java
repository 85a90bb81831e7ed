/*
 * Holds direct references to the three views of a layout with a title, a subtitle and a button. A
 * concrete subclass fills them once through the constructor. It declares no variables or setters,
 * so it only exposes views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final com.valsaro.syncuptag.widgets.CustomButton actionButton;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;

    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , com.valsaro.syncuptag.widgets.CustomButton actionButton
        , com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
}
