/*
 * Holds public references to the views of a layout with two guidelines, three images, seven custom
 * text views and one plain view, for subclasses that pull them from the mapped view tree. The
 * constructor only forwards the binding component, root view and observed field count to
 * ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class BaseLayoutBinding extends ViewDataBinding  {

    /**
     * Final fields, so a binding keeps the same view instances for its whole life.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView deleteIcon;
    public final ImageView iconImage;
    public final ImageView closeIcon;
    public final CustomFontTextView titleText;
    public final CustomFontTextView descriptionText;
    public final CustomFontTextView nameEditText;
    public final CustomFontTextView subtitleText;
    public final CustomFontTextView labelText;
    public final CustomFontTextView editIcon;
    public final CustomFontTextView notifySwitch;
    public final View dividerView;

    /**
     * Several parameters share a type, so a subclass that swaps two of them still compiles but
     * binds the wrong views; its argument order must follow this list exactly.
     */
    protected BaseLayoutBinding(Object bindingComponent, View view, int localFieldCount, Guideline startGuideline, Guideline endGuideline, ImageView deleteIcon, ImageView iconImage, ImageView closeIcon, CustomFontTextView titleText, CustomFontTextView descriptionText, CustomFontTextView nameEditText, CustomFontTextView subtitleText, CustomFontTextView labelText, CustomFontTextView editIcon, CustomFontTextView notifySwitch, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.deleteIcon = deleteIcon;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.nameEditText = nameEditText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.editIcon = editIcon;
        this.notifySwitch = notifySwitch;
        this.dividerView = dividerView;
    }
}
