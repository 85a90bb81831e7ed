/*
 * Dagger subcomponent; its factory builds the injector for TagActivationFragment's injected
 * dependencies.
 */
package app.di;

import com.valsaro.syncuptag.fragment.TagActivationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TagActivationSubcomponent extends AndroidInjector<TagActivationFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagActivationFragment> { }
}
