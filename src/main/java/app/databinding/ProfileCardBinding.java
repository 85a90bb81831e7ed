/*
 * Holds the views of a profile card: several nested layouts, three images, a title, label and
 * value text, and an icon. It has no bound variables, so a subclass only passes these views in.
 * Callers fill the card by setting content on the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

abstract public class ProfileCardBinding extends ViewDataBinding {

    public final CustomFontTextView titleText;
    /**
     * The card uses three LinearLayout fields (info, buttons, footer) and two ConstraintLayout
     * fields (card, body), each a separate container the caller can fill or hide.
     */
    public final LinearLayout infoLayout;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout bodyLayout;
    /**
     * The three CustomImage fields are interchangeable by type, so only their constructor position
     * tells them apart.
     */
    public final CustomImage imageOne;
    public final CustomImage imageTwo;
    public final CustomImage imageThree;
    public final LinearLayout buttonLayout;
    public final LinearLayout footerLayout;
    public final CustomFontTextView labelText;
    public final CustomFontTextView valueText;
    public final ImageView iconImage;

    //<editor-fold desc="Constructor">
    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomFontTextView titleText
            , LinearLayout infoLayout
            , ConstraintLayout cardLayout
            , ConstraintLayout bodyLayout
            , CustomImage imageOne
            , CustomImage imageTwo
            , CustomImage imageThree
            , LinearLayout buttonLayout
            , LinearLayout footerLayout
            , CustomFontTextView labelText
            , CustomFontTextView valueText
            , ImageView iconImage
    ) {
        // Every field is final and set once. Repeated types (three images, three linear layouts,
        // two constraint layouts, three text views) mean that a wrong argument order still
        // compiles and leaves the fields holding the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.cardLayout = cardLayout;
        this.bodyLayout = bodyLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
