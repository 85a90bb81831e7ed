/*
 * Declares the binding base for the PIN entry screen. It holds final references to the screen's
 * buttons, images, text views, PIN input and layout containers, plus the view state whose loading
 * flag the subclass observes. Other code reaches the screen's views through these fields, and the
 * subclass supplies setViewState and redraws its progress indicators from that state.
 */
package bio.push;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaro.pushhandlersdk.view.PinEditText;

public abstract class PinBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextInputLayout pinLayout;
    public final RelativeLayout contentLayout;
    public final TextView subtitleText;
    public final TextView errorText;
    public final ImageView lockImage;
    public final ImageView logoImage;
    public final PinEditText pinInput;
    public final Button resendButton;
    /**
     * Read by the subclass's executeBindings on each pass; setViewState replaces it and schedules
     * a rebind.
     */
    public BioPushViewModel viewState;

    public PinBinding(Object _bindingComponent, View _root,
            Button cancelButton, ImageView iconImage, TextView titleText,
            TextInputLayout pinLayout, RelativeLayout contentLayout, TextView subtitleText,
            TextView errorText, ImageView lockImage, ImageView logoImage, PinEditText pinInput,
            Button resendButton) {
        // One observable field slot is reserved, which the subclass uses for the view state's
        // loading flag.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.pinLayout = pinLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.lockImage = lockImage;
        this.logoImage = logoImage;
        this.pinInput = pinInput;
        this.resendButton = resendButton;
    }

    public abstract void setViewState(BioPushViewModel viewState);
}
