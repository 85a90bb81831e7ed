/*
 * Declares no modules, so every dependency InviteThroughEmailFragment asks for must be bound in
 * the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.InviteThroughEmailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one InviteThroughEmailFragment instance.
 */
@Subcomponent
public interface InviteThroughEmailFragmentInjector extends AndroidInjector<InviteThroughEmailFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteThroughEmailFragment> {}
}
