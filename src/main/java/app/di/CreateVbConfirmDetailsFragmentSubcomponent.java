/*
 * Declares no modules, so every dependency CreateVbConfirmDetailsFragment asks for must be bound
 * in the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.CreateVbConfirmDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CreateVbConfirmDetailsFragment instance.
 */
@Subcomponent
public interface CreateVbConfirmDetailsFragmentSubcomponent extends AndroidInjector<CreateVbConfirmDetailsFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateVbConfirmDetailsFragment> {}
}
