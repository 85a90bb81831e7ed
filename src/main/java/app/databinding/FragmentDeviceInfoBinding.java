/*
 * Holds typed references to a device-information layout: its root, a title, four icons, a divider
 * view and six styled labels. It also has a protected slot for a SingleActionListener. A concrete
 * subclass finds those views and passes them to the protected constructor, which keeps each one in
 * a public final field. The subclass also implements setFragment, which receives the listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final android.widget.ImageView iconFour;
    public final android.view.View dividerView;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelOne;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelTwo;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelThree;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelFour;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelFive;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView labelSix;
    // variables
    protected com.valsaro.syncuptag.fragment.SingleActionListener mFragment;

    /**
     * Parameters arrive in the same order as the public fields, and each is stored unchanged.
     * Because the labels share one type and the icons another, passing views in a different order
     * still compiles but binds the wrong view to a field.
     */
    protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
            , android.widget.ImageView iconOne
            , android.widget.ImageView iconTwo
            , android.widget.ImageView iconThree
            , android.widget.ImageView iconFour
            , android.view.View dividerView
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelOne
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelTwo
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelThree
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelFour
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelFive
            , com.valsaro.syncuptag.widgets.CustomFontTextView labelSix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerView = dividerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Takes a SingleActionListener; the subclass decides how storing it affects the bound views.
     */
    public abstract void setFragment(com.valsaro.syncuptag.fragment.SingleActionListener Fragment);
}
