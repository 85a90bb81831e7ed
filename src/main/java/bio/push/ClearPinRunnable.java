package bio.push;

import android.view.View;

import com.valsaro.pushhandlersdk.view.PinActivity;

/**
 * The Runnable methods to clear the pin view.
 */
public final class ClearPinRunnable implements Runnable {

    public final PinActivity activity;

    /**
     * Construct the clear pin runnable.
     *
     * @param activity the pin activity
     */
    public ClearPinRunnable(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Views are reset before finish(), so the PIN screen shows no logo, icon or leftover text
        // while it closes.
        activity.binding.logoImage.setVisibility(View.GONE);
        activity.binding.iconImage.setVisibility(View.GONE);
        activity.binding.errorText.setText("");
        activity.binding.subtitleText.setText("");
        activity.finish();
    }
}
