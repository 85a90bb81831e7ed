/*
 * ViewModel factory that builds a LoginViewModel from the context, both controllers and the
 * LoginView captured at construction.
 */
package auth.login;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valsaro.nalactivitysdk.controller.NalControllerDatImpl;
import com.valsaro.nalactivitysdk.controller.NalControllerImpl;

import nal.NalController;
import contracts.NalDatController;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {

    public final LoginView loginRepository;
    public final NalController nalController;
    public final NalDatController nalDatController;
    public final Context context;

    public AuthViewModelFactory(Context context, NalControllerImpl nalController, NalControllerDatImpl nalDatController, LoginView repo) {
        this.context = context;
        this.nalController = nalController;
        this.nalDatController = nalDatController;
        this.loginRepository = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and every call returns a new LoginViewModel. A request for any
        // other class therefore fails with a ClassCastException where the caller uses the result.
        return (T) new LoginViewModel(context, nalController, nalDatController, loginRepository);
    }
}
