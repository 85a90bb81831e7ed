/*
 * Declares no modules, so every dependency NotificationSettingsFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.NotificationSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one NotificationSettingsFragment instance.
 */
@Subcomponent
public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> {}
}
