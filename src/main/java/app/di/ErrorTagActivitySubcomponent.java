package app.di;

import com.valsaro.syncuptag.activity.ErrorTagActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one ErrorTagActivity instance.
 */
@Subcomponent
public interface ErrorTagActivitySubcomponent extends AndroidInjector<ErrorTagActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ErrorTagActivity> {}
}
