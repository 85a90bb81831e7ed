/*
 * Declares no modules, so every dependency AppUpdateDialogFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AppUpdateDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one AppUpdateDialogFragment instance.
 */
@Subcomponent
public interface AppUpdateDialogSubcomponent extends AndroidInjector<AppUpdateDialogFragment> {

    /**
     * Dagger generates it; create(fragment) binds that dialog fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUpdateDialogFragment> {}
}
