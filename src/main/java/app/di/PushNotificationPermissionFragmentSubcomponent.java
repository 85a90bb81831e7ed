/*
 * Builds a Dagger injector for one PushNotificationPermissionFragment; inject sets that fragment's
 * injected fields and methods.
 */
package app.di;

import com.valsaro.syncuptag.fragment.PushNotificationPermissionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one PushNotificationPermissionFragment instance.
 */
@Subcomponent
public interface PushNotificationPermissionFragmentSubcomponent extends AndroidInjector<PushNotificationPermissionFragment> {

    /**
     * Dagger generates this factory; create receives the permission fragment and returns a
     * subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNotificationPermissionFragment> {}
}
