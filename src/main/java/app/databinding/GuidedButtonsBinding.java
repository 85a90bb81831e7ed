/*
 * Abstract data-binding base for a dialog-style layout with an image, two custom images, a
 * message, positive and negative buttons, and a Guideline. The constructor stores each view a
 * concrete subclass passes in. Two abstract setters declare the layout's variables: a
 * DialogCallbacks fragment and an AlertLevelViewModel. Subclasses keep the values in the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DialogCallbacks;
import com.valsaro.syncuptag.viewmodel.AlertLevelViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class GuidedButtonsBinding extends ViewDataBinding {
    public final ImageView image;
    public final CustomImage firstImage;
    public final CustomImage secondImage;
    public final CustomFontTextView message;
    public final CustomButton positiveButton;
    public final CustomButton negativeButton;
    public final Guideline guideline;
    /**
     * Both variables start null. This class never reads them; only a subclass can.
     */
    protected DialogCallbacks fragment;
    protected AlertLevelViewModel viewModel;

    protected GuidedButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image,
            CustomImage firstImage,
            CustomImage secondImage,
            CustomFontTextView message,
            CustomButton positiveButton,
            CustomButton negativeButton,
            Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.guideline = guideline;
    }

    /**
     * Implementations receive the dialog callbacks object that the layout's bindings will use.
     */
    public abstract void setFragment(
            DialogCallbacks fragment);

    /**
     * Implementations receive the alert-level view model for the layout's expressions.
     */
    public abstract void setViewModel(
            AlertLevelViewModel viewModel);
}
