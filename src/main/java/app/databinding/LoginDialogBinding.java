/*
 * Base type for a dialog binding with a title, an icon, a message and positive and negative
 * buttons. It also carries a ResultViewModel and an ActionListener variable, which a subclass sets
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.activity.ActionListener;
import com.valsaro.syncuptag.viewmodel.ResultViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class LoginDialogBinding extends ViewDataBinding {

    protected ResultViewModel viewModel;

    protected ActionListener activity;

    @NonNull
    public final CustomFontTextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CustomFontTextView messageText;
    @NonNull
    public final CustomButton positiveButton;
    @NonNull
    public final CustomButton negativeButton;

    /**
     * Stores each passed view in its final field. _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass will register.
     */
    protected LoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CustomFontTextView titleText,
                             ImageView iconView,
                             CustomFontTextView messageText,
                             CustomButton positiveButton,
                             CustomButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setViewModel(@Nullable ResultViewModel viewModel);

    /**
     * The ActionListener passed here fills the activity field declared above.
     */
    public abstract void setActivity(@Nullable ActionListener fragment);

}
