/*
 * Declares the binding base for the push biometric confirmation layout. It holds final references
 * to that layout's buttons, visibility groups and text views, plus the confirmation view model
 * variable, and leaves setViewModel and the binding logic to a subclass. The static bind call
 * hands an already inflated view to the data binding library, which returns the concrete binding
 * for that layout.
 */
package bio.push;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.pushhandlersdk.viewmodel.PushBioConfirmationViewModel;

import com.valsaro.pushhandlersdk.R;

public abstract class ConfirmationBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final Group contentGroup;
    public final Group loadingGroup;
    public final Group errorGroup;
    public final Group successGroup;
    public final TextView titleText;
    public final TextView messageText;
    public final Button dismissButton;
    public PushBioConfirmationViewModel viewModel;

    public ConfirmationBinding(Object _bindingComponent, View _root,
            Button confirmButton, Group contentGroup, Group loadingGroup, Group errorGroup,
            Group successGroup, TextView titleText, TextView messageText,
            Button dismissButton) {
        // The third argument is how many observable fields this binding may register; the subclass
        // registers loading, location and message data in slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.confirmButton = confirmButton;
        this.contentGroup = contentGroup;
        this.loadingGroup = loadingGroup;
        this.errorGroup = errorGroup;
        this.successGroup = successGroup;
        this.titleText = titleText;
        this.messageText = messageText;
        this.dismissButton = dismissButton;
    }

    public abstract void setViewModel(PushBioConfirmationViewModel viewModel);

    public static ConfirmationBinding bind(View view) {
        return (ConfirmationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_push_bio_confirmation);
    }
}
