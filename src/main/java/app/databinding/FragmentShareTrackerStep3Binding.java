/*
 * Base type for a binding that exposes a title, an icon and six further text views from one
 * layout, along with a TagDetailViewModel variable and a DialogListener variable. A subclass
 * passes the views to the constructor and implements the two setters. The stored variables are
 * protected so that the subclass can read them when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DialogListener;
import com.valsaro.syncuptag.viewmodel.TagDetailViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class FragmentShareTrackerStep3Binding extends ViewDataBinding {

    /**
     * Both variables start null and change only through the abstract setters.
     */
    protected TagDetailViewModel viewModel;

    protected DialogListener fragment;

    @NonNull
    public final CustomFontTextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CustomFontTextView textTwo;

    @NonNull
    public final CustomFontTextView textThree;

    @NonNull
    public final CustomFontTextView textFour;

    @NonNull
    public final CustomFontTextView textFive;

    @NonNull
    public final CustomFontTextView textSix;

    @NonNull
    public final CustomFontTextView textSeven;

    /**
     * The int argument is the local field count for ViewDataBinding. The view arguments are stored
     * unchanged in final fields, so they stay fixed for the life of the binding.
     */
    protected FragmentShareTrackerStep3Binding(Object o, View view, int i,
                                CustomFontTextView titleText,
                                AppCompatImageView iconView,
                                CustomFontTextView textTwo,
                                CustomFontTextView textThree,
                                CustomFontTextView textFour,
                                CustomFontTextView textFive,
                                CustomFontTextView textSix,
                                CustomFontTextView textSeven){
        super(o, view, i);
        this.titleText = titleText;
        this.iconView = iconView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    public abstract void setViewModel(@Nullable TagDetailViewModel viewModel);

    public abstract void setFragment(@Nullable DialogListener fragment);

}
