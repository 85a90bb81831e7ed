/*
 * Base type for a binding that exposes the root ConstraintLayout, a Lottie animation and two text
 * views. It has one OnboardingViewModel variable, set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.viewmodel.OnboardingViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TagListBinding extends ViewDataBinding {

    /**
     * The only variable. It is null until setViewModel runs.
     */
    protected OnboardingViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CustomFontTextView textOne;
    @NonNull
    public final CustomFontTextView textTwo;

    /**
     * The int is the local field count for ViewDataBinding. The views are kept in final fields in
     * the order passed.
     */
    protected TagListBinding(Object o, View view, int i,
                             ConstraintLayout rootLayout,
                             LottieAnimationView animationView,
                             CustomFontTextView textOne,
                             CustomFontTextView textTwo) {
        super(o, view, i);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);
}
