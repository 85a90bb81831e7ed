/*
 * Declares no modules, so every dependency CreateVbConfirmHistoryDetailsFragment asks for must be
 * bound in the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.CreateVbConfirmHistoryDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CreateVbConfirmHistoryDetailsFragment instance.
 */
@Subcomponent
public interface CreateVbConfirmHistoryDetailsFragmentSubcomponent extends AndroidInjector<CreateVbConfirmHistoryDetailsFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment instance into a new subcomponent,
     * one per injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateVbConfirmHistoryDetailsFragment> {}
}
