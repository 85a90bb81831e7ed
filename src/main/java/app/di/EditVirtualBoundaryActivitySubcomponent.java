package app.di;

import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one EditVirtualBoundaryActivity instance.
 */
@Subcomponent
public interface EditVirtualBoundaryActivitySubcomponent extends AndroidInjector<EditVirtualBoundaryActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditVirtualBoundaryActivity> {}
}
