/*
 * Exposes the views of a content screen: eleven labels, four icons, two guidelines and three rows.
 * It declares no variables, setters or inflate methods, so a concrete subclass creates it and
 * fills each final field once through the constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ScreenContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The numbering runs through groups: labels one to three, then the guidelines and icons, then
     * labels four to nine, the rows, and finally labels ten and eleven.
     */
    public final com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView thirdLabel;
    /**
     * Constraint guidelines kept as references; this class does not move them.
     */
    public final androidx.constraintlayout.widget.Guideline firstGuideline;
    public final androidx.constraintlayout.widget.Guideline secondGuideline;
    /**
     * Image views kept as references only; no drawable is set here.
     */
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.ImageView fourthIcon;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView fourthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView fifthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView sixthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView seventhLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView eighthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView ninthLabel;
    /**
     * Three rows passed between ninthLabel and tenthLabel, so a subclass calling the constructor
     * must keep that order.
     */
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final android.widget.LinearLayout thirdRow;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView tenthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView eleventhLabel;

    /**
     * Twenty view parameters follow the base arguments, in field order. Swapping two arguments of
     * the same type would still compile but would store the wrong view in each field.
     */
    protected ScreenContentBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView thirdLabel
        , androidx.constraintlayout.widget.Guideline firstGuideline
        , androidx.constraintlayout.widget.Guideline secondGuideline
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.ImageView fourthIcon
        , com.valsaro.syncuptag.widgets.CustomFontTextView fourthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView fifthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView sixthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView seventhLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView eighthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView ninthLabel
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout secondRow
        , android.widget.LinearLayout thirdRow
        , com.valsaro.syncuptag.widgets.CustomFontTextView tenthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView eleventhLabel
    ) {
        // The base constructor stores the root and the observed-field count; each assignment after
        // it is the single write to its final field.
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
    }
}
