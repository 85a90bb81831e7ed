/*
 * Holds typed references to the views of an activity layout: an action button, five styled text
 * views, two spinners, a linear layout, a toolbar and a Lottie animation view. It also has a
 * protected slot for an InviteRedemptionViewModel. A concrete subclass locates the views and hands
 * them to the protected constructor, which stores each one in a public final field so callers
 * reach them without view lookups. How the view model drives those views is left to the subclass
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    public final com.valsaro.syncuptag.widgets.CustomButton actionButton;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView primaryText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView secondaryText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView tertiaryText;
    public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;
    public final android.widget.LinearLayout contentLayout;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView headerText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView footerText;
    public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView captionText;
    // variables
    protected com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel mViewModel;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.CustomButton actionButton
            , com.valsaro.syncuptag.widgets.CustomFontTextView primaryText
            , com.valsaro.syncuptag.widgets.CustomFontTextView secondaryText
            , com.valsaro.syncuptag.widgets.CustomFontTextView tertiaryText
            , androidx.appcompat.widget.AppCompatSpinner firstSpinner
            , android.widget.LinearLayout contentLayout
            , com.valsaro.syncuptag.widgets.CustomFontTextView headerText
            , androidx.appcompat.widget.Toolbar toolbar
            , com.valsaro.syncuptag.widgets.CustomFontTextView footerText
            , androidx.appcompat.widget.AppCompatSpinner secondSpinner
            , com.airbnb.lottie.LottieAnimationView animationView
            , com.valsaro.syncuptag.widgets.CustomFontTextView captionText
    ) {
        // The local field count passed here sizes the table of observed fields that
        // updateRegistration fills later; a subclass that watches no observables passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.firstSpinner = firstSpinner;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.secondSpinner = secondSpinner;
        this.animationView = animationView;
        this.captionText = captionText;
    }

    /**
     * The implementation decides which views change when the model is set; the setters elsewhere
     * in this package store the value, raise a dirty bit and request a rebind.
     */
    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel ViewModel);
}
