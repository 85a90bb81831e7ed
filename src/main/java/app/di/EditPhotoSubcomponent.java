/*
 * Dagger subcomponent; its factory returns an AndroidInjector that fills the injected fields of
 * EditPhotoFragment.
 */
package app.di;

import com.valsaro.syncuptag.fragment.EditPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EditPhotoSubcomponent extends AndroidInjector<EditPhotoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPhotoFragment> {}
}
