/*
 * Declares no modules, so every dependency InviteCodeOnBoardingTabFragment asks for must be bound
 * in the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.InviteCodeOnBoardingTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one InviteCodeOnBoardingTabFragment instance.
 */
@Subcomponent
public interface InviteCodeOnBoardingTabSubcomponent extends AndroidInjector<InviteCodeOnBoardingTabFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteCodeOnBoardingTabFragment> {}
}
