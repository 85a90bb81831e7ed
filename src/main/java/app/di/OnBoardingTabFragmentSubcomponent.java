/*
 * Declares no modules, so every dependency OnBoardingTabFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.OnBoardingTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one OnBoardingTabFragment instance.
 */
@Subcomponent
public interface OnBoardingTabFragmentSubcomponent extends AndroidInjector<OnBoardingTabFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingTabFragment> {}
}
