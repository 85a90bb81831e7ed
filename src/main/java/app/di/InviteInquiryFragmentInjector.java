/*
 * Declares no modules, so every dependency InviteInquiryFragment asks for must be bound in the
 * parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.InviteInquiryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one InviteInquiryFragment instance.
 */
@Subcomponent
public interface InviteInquiryFragmentInjector extends AndroidInjector<InviteInquiryFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteInquiryFragment> {}
}
