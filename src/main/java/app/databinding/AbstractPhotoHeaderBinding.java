/*
 * Holds the views of a screen with a header (close and back images, a title), a content area,
 * subtitle and footer text, and one action button. It also holds an InternetErrorActions listener
 * as its bound variable. A subclass provides the views and implements setFragment, and this class
 * only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.InternetErrorActions;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

abstract public class AbstractPhotoHeaderBinding extends ViewDataBinding {

    /**
     * The listener is assigned only through the subclass's setFragment. Any click wiring that
     * reads it lives in that subclass.
     */
    protected InternetErrorActions fragment;
    public final ImageView closeImage;
    public final ImageView backImage;
    public final CustomFontTextView titleText;
    public final ConstraintLayout contentLayout;
    public final CustomFontTextView subtitleText;
    public final CustomFontTextView footerText;
    /**
     * This is the one button field, so an action the screen offers through a button goes through
     * this view.
     */
    public final CustomButton actionButton;

    //<editor-fold desc="Setter/Getter">
    public abstract void setFragment(InternetErrorActions fragment);
    //</editor-fold>

    //<editor-fold desc="Constructor">
    protected AbstractPhotoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeImage
            , ImageView backImage
            , CustomFontTextView titleText
            , ConstraintLayout contentLayout
            , CustomFontTextView subtitleText
            , CustomFontTextView footerText
            , CustomButton actionButton
    ) {
        // Several parameters share types (two images, three text views), so the order must match
        // the layout binding exactly, or the fields hold swapped views without any compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.actionButton = actionButton;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
