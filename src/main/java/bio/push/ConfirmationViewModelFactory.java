/*
 * Supplies a ViewModelProvider with a PushBioConfirmationViewModel built from the context, push
 * service and parameter map captured at construction; each create call returns a new instance.
 */
package bio.push;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valsaro.pushhandlersdk.viewmodel.PushBioConfirmationViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Create the confirmation view model.
 */
public final class ConfirmationViewModelFactory implements ViewModelProvider.Factory {
    public final PushService session;
    public final Context context;
    public final Map<String, String> params;

    public ConfirmationViewModelFactory(Context activity, PushService session,
            HashMap<String, String> params) {
        this.context = activity;
        this.session = session;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The stored Context is cast to Activity, so the factory must be given an Activity, or
        // create throws ClassCastException.
        return (T) new PushBioConfirmationViewModel((Activity) context, session, params);
    }
}
