package app.di;

import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CreateVirtualBoundaryActivity instance.
 */
@Subcomponent
public interface CreateVirtualBoundaryActivitySubcomponent extends AndroidInjector<CreateVirtualBoundaryActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateVirtualBoundaryActivity> {}
}
