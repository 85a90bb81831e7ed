/*
 * Declares no modules, so every dependency LocationHistoryItemFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one LocationHistoryItemFragment instance.
 */
@Subcomponent
public interface LocationHistoryItemSubcomponent extends AndroidInjector<LocationHistoryItemFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationHistoryItemFragment> {}
}
