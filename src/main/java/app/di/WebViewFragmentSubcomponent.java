/*
 * Builds a Dagger injector for one WebViewFragment; inject fills its injected members.
 */
package app.di;

import com.valsaro.syncuptag.fragment.WebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one WebViewFragment instance.
 */
@Subcomponent
public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

    /**
     * create takes the web view fragment instance and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
}
