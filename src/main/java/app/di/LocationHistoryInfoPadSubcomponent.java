/*
 * Declares no modules, so every dependency LocationHistoryInfoPadFragment asks for must be bound
 * in the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LocationHistoryInfoPadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LocationHistoryInfoPadFragment instance.
 */
@Subcomponent
public interface LocationHistoryInfoPadSubcomponent extends AndroidInjector<LocationHistoryInfoPadFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationHistoryInfoPadFragment> {}
}
