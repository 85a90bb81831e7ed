/*
 * Base type for a profile binding that exposes the root ConstraintLayout, six images, nine text
 * views and one divider view. It carries a single SingleActionListener variable and no view model.
 * A subclass passes all seventeen views to the constructor and implements setFragment, and the
 * listener is kept in a protected field so that subclass can reach it.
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

public abstract class ProfileBaseBinding extends ViewDataBinding {

    /**
     * The only variable this binding carries. It is null until setFragment is called.
     */
    protected SingleActionListener fragment;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final CustomFontTextView textOne;
    @NonNull
    public final CustomFontTextView textTwo;
    /**
     * Declared as a plain View, so any view type the layout uses here fits.
     */
    @NonNull
    public final View divider;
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
    @NonNull
    public final CustomFontTextView textEight;
    @NonNull
    public final CustomFontTextView textNine;

    /**
     * Parameter order matches field order, with the divider between textTwo and textThree. Callers
     * must keep that order: several neighbouring parameters share a type, so a swap would still
     * compile but wire the wrong views.
     */
    protected ProfileBaseBinding(Object o, View view, int i,
                                 ConstraintLayout rootLayout,
                                 ImageView imageOne,
                                 ImageView imageTwo,
                                 ImageView imageThree,
                                 ImageView imageFour,
                                 ImageView imageFive,
                                 ImageView imageSix,
                                 CustomFontTextView textOne,
                                 CustomFontTextView textTwo,
                                 View divider,
                                 CustomFontTextView textThree,
                                 CustomFontTextView textFour,
                                 CustomFontTextView textFive,
                                 CustomFontTextView textSix,
                                 CustomFontTextView textSeven,
                                 CustomFontTextView textEight,
                                 CustomFontTextView textNine){
        super(o, view, i);
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.divider = divider;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }

    public abstract void setFragment(@Nullable SingleActionListener fragment);

}
