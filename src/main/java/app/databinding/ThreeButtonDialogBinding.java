/*
 * Holds the views of a dialog with an icon, three text views and three buttons, and has no bound
 * variables. A subclass only forwards seven views to the constructor, which assigns them to public
 * fields. Code holding the binding sets texts, images and click listeners on those fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ThreeButtonDialogBinding extends ViewDataBinding {
    public final CustomButton secondButton;
    public final CustomFontTextView subtitleText;
    public final ImageView iconView;
    public final CustomFontTextView descriptionText;
    public final CustomButton firstButton;
    public final CustomButton thirdButton;
    public final CustomFontTextView footerText;

    /**
     * The parameters list the first, second and third button in order, unlike the fields, where
     * secondButton is declared first. Each is assigned by name, so the field order does not
     * matter.
     */
    protected ThreeButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontTextView subtitleText, ImageView iconView, CustomFontTextView descriptionText,
            CustomButton firstButton, CustomButton secondButton, CustomButton thirdButton,
            CustomFontTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.firstButton = firstButton;
        this.thirdButton = thirdButton;
        this.footerText = footerText;
    }
}
