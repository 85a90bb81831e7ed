/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of
 * TagDetailsDialogFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TagDetailsDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TagDetailsDialogSubcomponent extends AndroidInjector<TagDetailsDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagDetailsDialogFragment> {}
}
