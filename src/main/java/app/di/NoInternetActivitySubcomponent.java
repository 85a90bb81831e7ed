package app.di;

import com.valsaro.syncuptag.activity.NoInternetActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one NoInternetActivity instance.
 */
@Subcomponent
public interface NoInternetActivitySubcomponent extends AndroidInjector<NoInternetActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoInternetActivity> {}
}
