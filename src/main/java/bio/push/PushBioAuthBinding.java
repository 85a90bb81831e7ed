/*
 * Declares the binding base for the push biometric authentication layout, exposing its logo and
 * icon images, progress bar and title and message texts alongside the authentication view model
 * variable. The concrete subclass supplies setViewModel and the binding logic, while bind hands an
 * existing view to the data binding library for that layout.
 */
package bio.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.pushhandlersdk.viewmodel.PushBioAuthenticationViewModel;

import com.valsaro.pushhandlersdk.R;

public abstract class PushBioAuthBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView messageText;
    public PushBioAuthenticationViewModel mViewModel;

    public PushBioAuthBinding(Object _bindingComponent, View _root,
            ImageView logoImage, ProgressBar progressBar, ImageView iconImage,
            TextView titleText, TextView messageText) {
        // Five observable field slots are reserved for the subclass to register view model data
        // in.
        super(_bindingComponent, _root, 5);
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(PushBioAuthenticationViewModel viewModel);

    public static PushBioAuthBinding bind(View view) {
        return (PushBioAuthBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.push_bio_authentication_fragment);
    }
}
