/*
 * Dagger subcomponent; its factory builds the injector that supplies dependencies to an
 * AboutMotionAlertFragment when it is injected.
 */
package app.di;

import com.valsaro.syncuptag.fragment.AboutMotionAlertFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutMotionAlertSubcomponent extends AndroidInjector<AboutMotionAlertFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutMotionAlertFragment> {}
}
