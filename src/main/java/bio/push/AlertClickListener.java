package bio.push;

import android.content.DialogInterface;

import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.pushhandlersdk.view.PinActivity;

import com.valsaro.pushhandlersdk.R;

/**
 * The OnClickListener methods when alert clicked.
 */
public final class AlertClickListener implements DialogInterface.OnClickListener {

    public final PinActivity activity;

    /**
     * The alert click listener.
     *
     * @param activity the pin activity showing the alert
     */
    public AlertClickListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog skips both the dismiss and the analytics event.
        if (dialog != null) {
            dialog.dismiss();
            String string = activity.getString(R.string.error_message);
            // The event carries the alert message text, a fixed Ok label and the NativePin page
            // name.
            TmoAnalytics
                    .alertClickEvent(string, "Ok", "page", "NativePin")
                    .build();
        }
    }
}
