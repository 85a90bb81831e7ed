package app.di;

import com.valsaro.syncuptag.activity.LocationHistoryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LocationHistoryActivity instance.
 */
@Subcomponent
public interface LocationHistoryActivitySubcomponent extends AndroidInjector<LocationHistoryActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationHistoryActivity> {}
}
