/*
 * Keeps references to a form made of labels, two spinners, an icon and a submit button. It also
 * stores an invite listener and a birth-date view model as bindable inputs. A concrete subclass
 * passes the eleven views to the constructor in the same order as the fields. The abstract setters
 * let callers supply the listener and the view model.
 */
package app.databinding;

import android.view.View;

public abstract class FormSpinnerBinding extends androidx.databinding.ViewDataBinding {
    public final com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel;
    /**
     * Spinners kept as references only; no adapter or selection listener is attached in this
     * class.
     */
    public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;
    public final android.widget.LinearLayout formLayout;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView thirdLabel;
    public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;
    public final android.widget.ImageView icon;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView fourthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView fifthLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView sixthLabel;
    public final com.valsaro.syncuptag.widgets.CustomButton submitButton;

    protected FormSpinnerBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel
        , androidx.appcompat.widget.AppCompatSpinner firstSpinner
        , android.widget.LinearLayout formLayout
        , com.valsaro.syncuptag.widgets.CustomFontTextView thirdLabel
        , androidx.appcompat.widget.AppCompatSpinner secondSpinner
        , android.widget.ImageView icon
        , com.valsaro.syncuptag.widgets.CustomFontTextView fourthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView fifthLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView sixthLabel
        , com.valsaro.syncuptag.widgets.CustomButton submitButton
    ) {
        // Base setup runs first; the assignments that follow are the only writes to these final
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstSpinner = firstSpinner;
        this.formLayout = formLayout;
        this.thirdLabel = thirdLabel;
        this.secondSpinner = secondSpinner;
        this.icon = icon;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.submitButton = submitButton;
    }
    /**
     * Abstract setters implemented by the subclass; the protected fields below start as null until
     * something assigns them.
     */
    public abstract void setFormFragment(com.valsaro.syncuptag.fragment.InviteActionListener formFragment);
    public abstract void setFormViewModel(com.valsaro.syncuptag.viewmodel.BirthDateViewModel formViewModel);
    protected com.valsaro.syncuptag.fragment.InviteActionListener formFragment;
    protected com.valsaro.syncuptag.viewmodel.BirthDateViewModel formViewModel;
}
