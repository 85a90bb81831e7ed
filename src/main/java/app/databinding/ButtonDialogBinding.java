/*
 * Holds typed references to the views of a two-button dialog layout, plus the two variables the
 * layout binds against: an ActionListener and a TermsRegistrationViewModel. A concrete subclass
 * passes the views to the constructor and implements the two setters, which are the way to supply
 * those variables for its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.ActionListener;
import com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ButtonDialogBinding extends ViewDataBinding {
    public final Button positiveButton;
    public final Guideline startGuideline;
    public final Button negativeButton;
    public final Guideline endGuideline;
    public final CustomFontTextView messageText;
    public final ImageView iconView;
    public final CustomFontTextView titleText;
    public final CustomFontTextView subtitleText;

    /**
     * Protected so the subclass that implements setFragment can store and read the listener; it is
     * null until assigned.
     */
    protected ActionListener mFragment;

    protected TermsRegistrationViewModel mViewModel;

    /**
     * Arguments come in a different order from the field declarations, and each is assigned by
     * name. Callers must follow this parameter order, not the field order, for example passing
     * negativeButton second and iconView last.
     */
    protected ButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button positiveButton, Button negativeButton, CustomFontTextView messageText,
            CustomFontTextView titleText, CustomFontTextView subtitleText, Guideline startGuideline,
            Guideline endGuideline, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
    }

    public abstract void setFragment(ActionListener fragment);

    public abstract void setViewModel(TermsRegistrationViewModel viewModel);
}
