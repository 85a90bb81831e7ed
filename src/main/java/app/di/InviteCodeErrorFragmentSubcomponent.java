/*
 * Declares no modules, so every dependency InviteCodeErrorFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.InviteCodeErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one InviteCodeErrorFragment instance.
 */
@Subcomponent
public interface InviteCodeErrorFragmentSubcomponent extends AndroidInjector<InviteCodeErrorFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteCodeErrorFragment> {}
}
