/*
 * Holds references to a layout built from two guidelines, a title, three images and five text
 * views. It has no bound variables, so a subclass only supplies the views through the constructor
 * and keeps the rebind state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

abstract public class AbstractGuidelineTextBinding extends ViewDataBinding {

    /**
     * The two guidelines position the other views rather than show content, so a binding has no
     * value to set on them.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final CustomFontTextView titleText;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    /**
     * The five text views are told apart only by their fields, and each is set from its own
     * constructor parameter.
     */
    public final CustomFontTextView textOne;
    public final CustomFontTextView textTwo;
    public final CustomFontTextView textThree;
    public final CustomFontTextView textFour;
    public final CustomFontTextView textFive;

    //<editor-fold desc="Constructor">
    protected AbstractGuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline startGuideline
            , Guideline endGuideline
            , CustomFontTextView titleText
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , CustomFontTextView textOne
            , CustomFontTextView textTwo
            , CustomFontTextView textThree
            , CustomFontTextView textFour
            , CustomFontTextView textFive
    ) {
        // The order is fixed by the parameter list. Six CustomFontTextView and three ImageView
        // parameters share types, so a subclass that passes them out of order still compiles but
        // leaves each field pointing at the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
