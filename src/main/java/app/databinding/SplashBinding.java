/*
 * Base type for a splash binding that exposes the root ConstraintLayout, two text views and a
 * Lottie animation. It has no variables and so declares no setters, leaving a subclass only the
 * views to supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomFontTextView textOne;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CustomFontTextView textTwo;

    /**
     * Stores each view in its final field. The int is the local field count for ViewDataBinding.
     */
    protected SplashBinding(Object o, View view, int i,
                            ConstraintLayout rootLayout,
                            CustomFontTextView textOne,
                            LottieAnimationView animationView,
                            CustomFontTextView textTwo) {
        super(o, view, i);
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.animationView = animationView;
        this.textTwo = textTwo;

    }

}
