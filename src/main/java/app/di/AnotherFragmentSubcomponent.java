/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of an
 * EditProfileIconDialogFragment instance.
 */
package app.di;

import com.valsaro.syncuptag.fragment.EditProfileIconDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AnotherFragmentSubcomponent extends AndroidInjector<EditProfileIconDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileIconDialogFragment> {}
}
