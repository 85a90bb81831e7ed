/*
 * Supplies a ViewModelProvider with a PushBioAuthenticationViewModel built from the activity, push
 * service, parameter map and enabled flag captured at construction. The factory keeps no other
 * state, so each create call builds a new view model from those same four values.
 */
package bio.push;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valsaro.pushhandlersdk.viewmodel.PushBioAuthenticationViewModel;

import java.util.Map;

/**
 * Create the biometric view model.
 */
public final class BioAuthViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The push service the view model sends its requests through.
     */
    public final PushService session;
    public final Activity activity;
    public final boolean enabled;
    public final Map<String, String> params;

    public BioAuthViewModelFactory(FragmentActivity activity, PushService session,
            Map<String, String> params, boolean enabled) {
        this.activity = activity;
        this.session = session;
        this.params = params;
        this.enabled = enabled;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked, so the cast to T holds only when the provider asks
        // for PushBioAuthenticationViewModel or a supertype of it.
        return (T) new PushBioAuthenticationViewModel(activity, session, params, enabled);
    }
}
