/*
 * Declares no modules, so every dependency CreateInviteSuccessFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.CreateInviteSuccessFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CreateInviteSuccessFragment instance.
 */
@Subcomponent
public interface CreateInviteSuccessFragmentInjector extends AndroidInjector<CreateInviteSuccessFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateInviteSuccessFragment> {}
}
