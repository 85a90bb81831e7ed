/*
 * Declares an abstract binding for a page layout with a title, subtitle, icon and action button.
 * It holds a DismissListener and a ValueViewModel, and a subclass implements the setters for both.
 * The constructor stores the views the subclass has already found in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DismissListener;
import com.valsaro.syncuptag.viewmodel.ValueViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class PageBinding extends ViewDataBinding {

    public final CustomFontTextView titleText;

    public final ImageView iconView;

    protected DismissListener fragment;

    public final CustomButton actionButton;

    public final CustomFontTextView subtitleText;

    protected ValueViewModel viewModel;


    /**
     * _localFieldCount goes to ViewDataBinding as the number of observables the subclass will
     * register.
     */
    protected PageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontTextView titleText, ImageView iconView, CustomButton actionButton,
            CustomFontTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setFragment(DismissListener fragment);

    public abstract void setViewModel(ValueViewModel viewModel);
}
