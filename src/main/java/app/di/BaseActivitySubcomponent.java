package app.di;

import com.valsaro.syncuptag.activity.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one BaseActivity instance.
 */
@Subcomponent
public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

    /**
     * Dagger generates this factory; its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {}
}
