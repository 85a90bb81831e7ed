/*
 * Builds a Dagger injector for one RequestPermissionFragment, despite the Injector suffix a
 * subcomponent like the others.
 */
package app.di;

import com.valsaro.syncuptag.fragment.RequestPermissionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one RequestPermissionFragment instance.
 */
@Subcomponent
public interface RequestPermissionFragmentInjector extends AndroidInjector<RequestPermissionFragment> {

    /**
     * create takes the fragment instance and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestPermissionFragment> {}
}
