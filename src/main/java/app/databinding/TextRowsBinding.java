/*
 * Abstract base that holds five text views of a layout and an InviteRedemptionViewModel variable
 * for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {
    // variables
    protected com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel viewModel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView actionText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView footerText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView valueText;

    /**
     * Subclasses pass in the views taken from their bindings array. localFieldCount goes to
     * ViewDataBinding as the number of observable slots to reserve.
     */
    protected TextRowsBinding(Object bindingComponent, View root
        , int localFieldCount, com.valsaro.syncuptag.widgets.CustomFontTextView actionText
        , com.valsaro.syncuptag.widgets.CustomFontTextView footerText
        , com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , com.valsaro.syncuptag.widgets.CustomFontTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Implementations decide how the stored view model reaches the five text views.
     */
    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel viewModel);

}
