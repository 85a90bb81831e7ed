/*
 * Exposes each view of a settings screen as a public final field and keeps three bindable inputs:
 * a view model of the advanced-settings type and two references of a location-permission callback
 * type. A concrete subclass builds it by passing every view to the protected constructor. That
 * constructor hands the binding component, root and observed-field count to ViewDataBinding, then
 * copies each view into its field. Callers supply the callback and view model through the abstract
 * setters. The stored inputs are protected so subclasses can read them.
 */
package app.databinding;

import android.view.View;

/**
 * Field order does not follow the constructor's parameter order. For example, layout1 to layout4
 * are declared near the end but are the 8th to 11th view parameters, so match arguments by name,
 * not by their place in this list.
 */
public abstract class AdvanceSettingsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Four title text views in the custom font widget; this class sets no text on them.
     */
    public final com.valsaro.syncuptag.widgets.CustomFontTextView title1;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView title2;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView title3;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView title4;
    /**
     * Two buttons kept as references only; no click handling is attached here.
     */
    public final com.valsaro.syncuptag.widgets.CustomButton button1;
    public final com.valsaro.syncuptag.widgets.CustomButton button2;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label1;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label2;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label3;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label4;
    /**
     * First of four image views. icon1 comes right after label4 in the constructor, while icon2 to
     * icon4 come later, among label5 to label8 and the seek bar.
     */
    public final android.widget.ImageView icon1;
    /**
     * Twelve rows passed as one run, row1 to row12; row13 is separate and follows the scroll view
     * in the constructor.
     */
    public final android.widget.LinearLayout row1;
    public final android.widget.LinearLayout row2;
    public final android.widget.LinearLayout row3;
    public final android.widget.LinearLayout row4;
    public final android.widget.LinearLayout row5;
    public final android.widget.LinearLayout row6;
    public final android.widget.LinearLayout row7;
    public final android.widget.LinearLayout row8;
    public final android.widget.LinearLayout row9;
    public final android.widget.LinearLayout row10;
    public final android.widget.LinearLayout row11;
    public final android.widget.LinearLayout row12;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label5;
    public final androidx.constraintlayout.widget.ConstraintLayout layout5;
    public final android.widget.ImageView icon2;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label6;
    public final android.widget.ImageView icon3;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label7;
    /**
     * Kept as a reference only; this class sets no range, progress or listener on it.
     */
    public final android.widget.SeekBar seekBar;
    public final android.widget.ImageView icon4;
    /**
     * Switch in the custom material widget; as with the seek bar, no listener or checked state is
     * set here.
     */
    public final com.valsaro.syncuptag.widgets.CustomSwitchMaterial switchMaterial;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label8;
    public final androidx.constraintlayout.widget.ConstraintLayout layout1;
    /**
     * Scrolling container, passed after label8 and before row13.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout row13;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label9;
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label10;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label11;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label12;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView label13;
    /**
     * Three constraint guidelines; guideline1 is declared apart from the other two, but all three
     * are passed together, in order, after label13.
     */
    public final androidx.constraintlayout.widget.Guideline guideline1;
    public final androidx.constraintlayout.widget.ConstraintLayout layout3;
    public final androidx.constraintlayout.widget.ConstraintLayout layout4;
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline guideline3;
    /**
     * Twelve plain dividers. divider1 to divider6 are passed after label9, and divider7 to
     * divider12 only at the very end, after the guidelines.
     */
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.view.View divider5;
    public final android.view.View divider6;
    public final android.view.View divider7;
    public final android.view.View divider8;
    public final android.view.View divider9;
    public final android.view.View divider10;
    public final android.view.View divider11;
    public final android.view.View divider12;

    /**
     * Takes 59 views after the base arguments. Every field is final, so each gets exactly one
     * write here. A null argument is stored as is and only fails once a caller uses that field.
     */
    protected AdvanceSettingsBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomFontTextView title1
        , com.valsaro.syncuptag.widgets.CustomFontTextView title2
        , com.valsaro.syncuptag.widgets.CustomFontTextView title3
        , com.valsaro.syncuptag.widgets.CustomFontTextView title4
        , com.valsaro.syncuptag.widgets.CustomButton button1
        , com.valsaro.syncuptag.widgets.CustomButton button2
        , com.valsaro.syncuptag.widgets.CustomFontTextView label1
        , androidx.constraintlayout.widget.ConstraintLayout layout1
        , androidx.constraintlayout.widget.ConstraintLayout layout2
        , androidx.constraintlayout.widget.ConstraintLayout layout3
        , androidx.constraintlayout.widget.ConstraintLayout layout4
        , com.valsaro.syncuptag.widgets.CustomFontTextView label2
        , com.valsaro.syncuptag.widgets.CustomFontTextView label3
        , com.valsaro.syncuptag.widgets.CustomFontTextView label4
        , android.widget.ImageView icon1
        , android.widget.LinearLayout row1
        , android.widget.LinearLayout row2
        , android.widget.LinearLayout row3
        , android.widget.LinearLayout row4
        , android.widget.LinearLayout row5
        , android.widget.LinearLayout row6
        , android.widget.LinearLayout row7
        , android.widget.LinearLayout row8
        , android.widget.LinearLayout row9
        , android.widget.LinearLayout row10
        , android.widget.LinearLayout row11
        , android.widget.LinearLayout row12
        , com.valsaro.syncuptag.widgets.CustomFontTextView label5
        , androidx.constraintlayout.widget.ConstraintLayout layout5
        , android.widget.ImageView icon2
        , com.valsaro.syncuptag.widgets.CustomFontTextView label6
        , android.widget.ImageView icon3
        , com.valsaro.syncuptag.widgets.CustomFontTextView label7
        , android.widget.SeekBar seekBar
        , android.widget.ImageView icon4
        , com.valsaro.syncuptag.widgets.CustomSwitchMaterial switchMaterial
        , com.valsaro.syncuptag.widgets.CustomFontTextView label8
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout row13
        , com.valsaro.syncuptag.widgets.CustomFontTextView label9
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider4
        , android.view.View divider5
        , android.view.View divider6
        , com.valsaro.syncuptag.widgets.CustomFontTextView label10
        , com.valsaro.syncuptag.widgets.CustomFontTextView label11
        , com.valsaro.syncuptag.widgets.CustomFontTextView label12
        , com.valsaro.syncuptag.widgets.CustomFontTextView label13
        , androidx.constraintlayout.widget.Guideline guideline1
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.view.View divider7
        , android.view.View divider8
        , android.view.View divider9
        , android.view.View divider10
        , android.view.View divider11
        , android.view.View divider12
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.button1 = button1;
        this.button2 = button2;
        this.label1 = label1;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.icon1 = icon1;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.label5 = label5;
        this.layout5 = layout5;
        this.icon2 = icon2;
        this.label6 = label6;
        this.icon3 = icon3;
        this.label7 = label7;
        this.seekBar = seekBar;
        this.icon4 = icon4;
        this.switchMaterial = switchMaterial;
        this.label8 = label8;
        this.scrollView = scrollView;
        this.row13 = row13;
        this.label9 = label9;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
    }
    /**
     * Setters for the bindable inputs. Their bodies live in the concrete subclass, which decides
     * how each value reaches the protected fields and the views.
     */
    public abstract void setFragment(com.valsaro.syncuptag.fragment.LocationPermissionCallbacks fragment);
    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel viewModel);

    /**
     * Separate from the fragment field further down even though both have the same type; assigning
     * one leaves the other unchanged.
     */
    protected com.valsaro.syncuptag.fragment.LocationPermissionCallbacks mCallbacks;

    /**
     * Takes the same type as setFragment, so the same object can go to either; which protected
     * field each one fills is up to the subclass.
     */
    public abstract void setCallbacks(com.valsaro.syncuptag.fragment.LocationPermissionCallbacks callbacks);
    /**
     * Both this field and the view model below start as null, as Java fields do, until something
     * assigns them, so code reading them must allow for null.
     */
    protected com.valsaro.syncuptag.fragment.LocationPermissionCallbacks fragment;
    protected com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel viewModel;
}
