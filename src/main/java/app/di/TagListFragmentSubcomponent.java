/*
 * Builds a Dagger injector for one TagListFragment; inject fills the fragment's injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TagListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one TagListFragment instance.
 */
@Subcomponent
public interface TagListFragmentSubcomponent extends AndroidInjector<TagListFragment> {

    /**
     * create takes the list fragment, its only input, and returns its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagListFragment> {}
}
