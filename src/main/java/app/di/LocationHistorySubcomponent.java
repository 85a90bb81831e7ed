/*
 * Declares no modules, so every dependency LocationHistoryFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LocationHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LocationHistoryFragment instance.
 */
@Subcomponent
public interface LocationHistorySubcomponent extends AndroidInjector<LocationHistoryFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationHistoryFragment> {}
}
