/*
 * Abstract data-binding base that stores five mapped text views, passed in order by a subclass,
 * and leaves setViewModel for the subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.GuestAgeConfirmationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Base type holding five text views and a GuestAgeConfirmationViewModel set through setViewModel.
 */
public abstract class BaseViewModelBinding extends ViewDataBinding {

    // views
    public final CustomFontTextView textFirst;
    public final CustomFontTextView textSecond;
    public final CustomFontTextView textThird;
    public final CustomFontTextView textFourth;
    public final CustomFontTextView textFifth;
    // variables
    protected GuestAgeConfirmationViewModel mViewModel;

    protected BaseViewModelBinding(Object bindingComponent, View root, 
            int localFieldCount, CustomFontTextView textFirst, CustomFontTextView textSecond, CustomFontTextView textThird
            , CustomFontTextView textFourth, CustomFontTextView textFifth
            ) {
        // All five parameters have the same type, so only their position tells them apart; a
        // subclass must pass them in the order textFirst through textFifth.
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    public abstract void setViewModel(GuestAgeConfirmationViewModel ViewModel);

}
