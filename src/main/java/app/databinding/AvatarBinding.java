/*
 * Holds an avatar row's views: the avatar image, a badge image, a name text, a divider and the
 * row's layout. It has no bound variables, so a subclass only supplies these views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

abstract public class AvatarBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView badgeImage;
    public final CustomFontTextView nameText;
    /**
     * The divider is held as a plain View, since only its presence and layout matter to callers.
     */
    public final View divider;

    //<editor-fold desc="Constructor">
    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView avatarImage
            , ConstraintLayout rootLayout
            , AppCompatImageView badgeImage
            , CustomFontTextView nameText
            , View divider
    ) {
        // Each final field is set once. Both image parameters are AppCompatImageView, so their
        // order must match the layout binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.divider = divider;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
