package app.di;

import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one SyncUPCarouselActivity instance.
 */
@Subcomponent
public interface SyncUPCarouselActivitySubcomponent extends AndroidInjector<SyncUPCarouselActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncUPCarouselActivity> {}
}
