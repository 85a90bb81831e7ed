/*
 * Declares an abstract binding for a selectable item layout: a check box, image, title and
 * subtitle, plus positive, negative and neutral buttons. It declares no variables or setters. It
 * only exposes the views a subclass passes in as public final fields, so callers can reach them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SelectableItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final ImageView imageView;

    public final CustomFontTextView titleText;

    public final CustomButton positiveButton;

    public final CustomButton negativeButton;

    public final CustomButton neutralButton;

    public final CustomFontTextView subtitleText;


    /**
     * The subclass has already found each view and passes it in. None is checked for null here.
     */
    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ImageView imageView, CustomFontTextView titleText,
            CustomButton positiveButton, CustomButton negativeButton, CustomButton neutralButton,
            CustomFontTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.subtitleText = subtitleText;
    }
}
