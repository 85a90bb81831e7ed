/*
 * Holds two TextView references and protected slots for an OnboardingListener and an
 * FcmRegistrationViewModel. A subclass supplies the views through the constructor and implements
 * both setters; this class itself binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.OnboardingListener;
import com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    protected OnboardingListener fragment;
    protected FcmRegistrationViewModel viewModel;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Both setters accept null; what they store or schedule is up to the subclass.
     */
    public abstract void setFragment(@Nullable OnboardingListener fragment);
    public abstract void setViewModel(@Nullable FcmRegistrationViewModel viewModel);
}
