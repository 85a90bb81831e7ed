/*
 * Holds the views of an option dialog: three buttons, an option checkbox, a header image and three
 * text views. It has no bound variables, so a subclass supplies the views and the dialog's owner
 * sets text and listeners through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

abstract public class OptionDialogBinding extends ViewDataBinding {

    /**
     * The three buttons share the Button type and are told apart only by parameter position.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button neutralButton;
    public final CheckBox optionCheckBox;
    public final ImageView headerImage;
    public final CustomFontTextView titleText;
    public final CustomFontTextView messageText;
    public final CustomFontTextView subDetailText;

    //<editor-fold desc="Constructor">
    protected OptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button primaryButton
            , Button secondaryButton
            , Button neutralButton
            , CheckBox optionCheckBox
            , ImageView headerImage
            , CustomFontTextView titleText
            , CustomFontTextView messageText
            , CustomFontTextView subDetailText
    ) {
        // Each final field is set once. Passing the buttons or the text views in another order
        // still compiles but binds each field to the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.neutralButton = neutralButton;
        this.optionCheckBox = optionCheckBox;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subDetailText = subDetailText;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
