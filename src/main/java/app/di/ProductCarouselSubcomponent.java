/*
 * Builds a Dagger injector for one ProductCarouselFragment from the UI library; inject fills its
 * injected members.
 */
package app.di;

import com.pelvimex.sync_up_ui_sdk.fragments.ProductCarouselFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one ProductCarouselFragment instance.
 */
@Subcomponent
public interface ProductCarouselSubcomponent extends AndroidInjector<ProductCarouselFragment> {

    /**
     * create takes the carousel fragment, the factory's only input, and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductCarouselFragment> {}
}
