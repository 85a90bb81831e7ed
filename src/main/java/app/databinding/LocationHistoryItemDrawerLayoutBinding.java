/*
 * Keeps the item layout's views in public final fields and offers two protected slots, one for a
 * LocationHistoryItemListener and one for a LocationHistoryItemViewModel. A concrete subclass
 * finds the views and passes them to the protected constructor in field order. It also implements
 * both setters, which decide how the listener and the model reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;

/**
 * Location history item layout: header, divider, two buttons, two icons and seven labels. It is
 * bound from a LocationHistoryItemListener fragment and a LocationHistoryItemViewModel.
 */
public abstract class LocationHistoryItemDrawerLayoutBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout frameLayout;
    public final com.valsaro.syncuptag.widgets.CustomButton leftButton;
    public final com.valsaro.syncuptag.widgets.CustomButton rightButton;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelOne;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelTwo;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelThree;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelFour;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelFive;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelSix;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelSeven;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.view.View dividerView;
    // variables
    protected com.valsaro.syncuptag.fragment.LocationHistoryItemListener mFragment;
    protected LocationHistoryItemViewModel mItemViewModel;

    /**
     * Fifteen views arrive in field order. The two buttons, two icons, seven labels and two
     * constraint layouts share types, so swapping two of them still compiles and binds the wrong
     * view.
     */
    protected LocationHistoryItemDrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.FrameLayout frameLayout
            , com.valsaro.syncuptag.widgets.CustomButton leftButton
            , com.valsaro.syncuptag.widgets.CustomButton rightButton
            , android.widget.ImageView iconOne
            , android.widget.ImageView iconTwo
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelOne
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelTwo
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelThree
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelFour
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelFive
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelSix
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelSeven
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , android.view.View dividerView
    ) {
        // The local field count is forwarded so the base class can size its table of watched
        // observables before any subclass registers one.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
    }

    /**
     * Receives the listener; the subclass decides which views it is attached to.
     */
    public abstract void setFragment(com.valsaro.syncuptag.fragment.LocationHistoryItemListener Fragment);

    /**
     * Receives the item view model; the subclass decides which views are rebound when it changes.
     */
    public abstract void setItemViewModel(LocationHistoryItemViewModel ItemViewModel);
}
