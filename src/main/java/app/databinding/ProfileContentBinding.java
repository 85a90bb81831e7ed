/*
 * Base type for a profile-content binding that exposes thirteen text views, the root
 * ConstraintLayout, an icon and a divider. It carries only a SingleActionListener variable. A
 * subclass supplies the sixteen views through the constructor, implements setFragment and reads
 * the protected listener field when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.SingleActionListener;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ProfileContentBinding extends ViewDataBinding {

    /**
     * Null until setFragment runs. It is the only variable, so there is no view model to observe.
     */
    protected SingleActionListener fragment;

    @NonNull
    public final CustomFontTextView textOne;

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
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomFontTextView textSeven;

    @NonNull
    public final CustomFontTextView textEight;

    @NonNull
    public final CustomFontTextView textNine;

    @NonNull
    public final CustomFontTextView textTen;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as a plain View, so the layout may use any view here.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CustomFontTextView textEleven;

    @NonNull
    public final CustomFontTextView textTwelve;

    @NonNull
    public final CustomFontTextView textThirteen;

    /**
     * The order is texts one to six, root, texts seven to ten, icon, divider, then texts eleven to
     * thirteen. Thirteen arguments share CustomFontTextView, so a misordered call compiles but
     * wires the wrong views.
     */
    protected ProfileContentBinding(Object o, View view, int i,
                                    CustomFontTextView textOne,
                                    CustomFontTextView textTwo,
                                    CustomFontTextView textThree,
                                    CustomFontTextView textFour,
                                    CustomFontTextView textFive,
                                    CustomFontTextView textSix,
                                    ConstraintLayout rootLayout,
                                    CustomFontTextView textSeven,
                                    CustomFontTextView textEight,
                                    CustomFontTextView textNine,
                                    CustomFontTextView textTen,
                                    ImageView icon,
                                    View divider,
                                    CustomFontTextView textEleven,
                                    CustomFontTextView textTwelve,
                                    CustomFontTextView textThirteen) {
        // The int is the local field count passed to ViewDataBinding. Each view is then stored in
        // its final field.
        super(o, view, i);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.rootLayout = rootLayout;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.icon = icon;
        this.divider = divider;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
    }

    public abstract void setFragment(@Nullable SingleActionListener fragment);

}
