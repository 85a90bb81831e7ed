package app.di;

import com.valsaro.syncuptag.activity.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LoginActivity instance.
 */
@Subcomponent
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
