package app.di;

import android.app.Application;

import com.valsaro.syncuptag.MainApplication;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * The application component: DaggerAppComponent implements it. It injects MainApplication, whose
 * DispatchingAndroidInjector then injects every activity, fragment and service.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, ApplicationModule.class, PreferenceModule.class})
public interface AppComponent {

    void inject(MainApplication application);

    /**
     * The only input of the component is the Application.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
