/*
 * Declares no modules, so every dependency NotificationFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.NotificationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one NotificationFragment instance.
 */
@Subcomponent
public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationFragment> {}
}
