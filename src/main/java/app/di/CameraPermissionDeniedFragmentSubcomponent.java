/*
 * Declares no modules, so every dependency CameraPermissionDeniedFragment asks for must be bound
 * in the parent component.
 */
package app.di;

import com.valsaro.syncuptag.fragment.CameraPermissionDeniedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one CameraPermissionDeniedFragment instance.
 */
@Subcomponent
public interface CameraPermissionDeniedFragmentSubcomponent extends AndroidInjector<CameraPermissionDeniedFragment> {

    /**
     * Dagger generates it; create(fragment) binds that fragment into a new subcomponent, one per
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraPermissionDeniedFragment> {}
}
