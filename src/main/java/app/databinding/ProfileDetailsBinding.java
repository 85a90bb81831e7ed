/*
 * Abstract data-binding base for a profile details layout. It has four images, three rows, four
 * text views and a button. The constructor stores each view reference a concrete subclass supplies
 * and passes the rest to ViewDataBinding. Two abstract setters declare the layout variables, a
 * TourActionListener fragment and a SettingsViewModel, which subclasses keep in the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.TourActionListener;
import com.valsaro.syncuptag.viewmodel.SettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
    /**
     * Public and final, so callers can reach each view directly but cannot replace it after
     * construction.
     */
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final ImageView imageFourth;
    public final CustomFontTextView textFirst;
    public final CustomFontTextView textSecond;
    public final CustomFontTextView textThird;
    public final CustomFontTextView textFourth;
    public final CustomButton button;
    /**
     * Both variables start null; this class never reads them.
     */
    protected TourActionListener fragment;
    protected SettingsViewModel viewModel;

    protected ProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageFirst,
            ImageView imageSecond,
            ImageView imageThird,
            LinearLayout rowFirst,
            LinearLayout rowSecond,
            LinearLayout rowThird,
            ImageView imageFourth,
            CustomFontTextView textFirst,
            CustomFontTextView textSecond,
            CustomFontTextView textThird,
            CustomFontTextView textFourth,
            CustomButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.imageFourth = imageFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.button = button;
    }

    /**
     * Implementations store the tour-action listener the layout's bindings call.
     */
    public abstract void setFragment(
            TourActionListener fragment);

    /**
     * Implementations store the settings view model used by the layout.
     */
    public abstract void setViewModel(
            SettingsViewModel viewModel);
}
