/*
 * Turns the graph's Application into a Context by calling ApplicationModule.provideContext on
 * every get(). The Application is taken from the provider when get() runs, not when the factory is
 * built. If the module returns null, the call fails at once with NullPointerException inside
 * provideContext.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.valsaro.syncuptag.dagger.ApplicationModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
    private final Provider<Application> provider;
    private final ApplicationModule module;

    public ApplicationContextFactory(ApplicationModule module, Provider<Application> provider) {
        super();
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Context get() {
        return provideContext(module, provider.get());
    }

    /**
     * Static form for generated code that already holds the resolved Application.
     */
    public static Context provideContext(ApplicationModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideContext(application));
    }

    public static ApplicationContextFactory create(ApplicationModule module, Provider<Application> provider) {
        return new ApplicationContextFactory(module, provider);
    }
}
