/*
 * Declares no modules, so every dependency InviteCodeScanFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.InviteCodeScanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one InviteCodeScanFragment instance.
 */
@Subcomponent
public interface InviteCodeScanFragmentSubcomponent extends AndroidInjector<InviteCodeScanFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteCodeScanFragment> {}
}
