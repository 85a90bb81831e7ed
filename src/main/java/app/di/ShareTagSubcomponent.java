/*
 * Dagger subcomponent; its factory builds the injector that fills ShareTagFragment's injected
 * fields.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShareTagFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareTagSubcomponent extends AndroidInjector<ShareTagFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareTagFragment> {}
}
