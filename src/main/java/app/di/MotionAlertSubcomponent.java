/*
 * Dagger subcomponent; its factory returns an AndroidInjector that fills the injected fields of
 * MotionAlertFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.MotionAlertFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MotionAlertSubcomponent extends AndroidInjector<MotionAlertFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MotionAlertFragment> { }
}
