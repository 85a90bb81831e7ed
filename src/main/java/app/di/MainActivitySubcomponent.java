package app.di;

import com.valsaro.syncuptag.activity.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one MainActivity instance.
 */
@Subcomponent
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
