/*
 * Supplies LoginSettings to the graph by calling ApplicationModule.provideBuildConfig on every
 * get(), with no other inputs. The static helper turns a null module result into a
 * NullPointerException.
 */
package app.di;

import com.valsaro.syncuptag.dagger.ApplicationModule;
import app.login.LoginSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<LoginSettings> {
    private final ApplicationModule module;

    public AppConfigFactory(ApplicationModule module) {
        super();
        this.module = module;
    }

    @Override
    public LoginSettings get() {
        return provideAppConfig(module);
    }

    public static LoginSettings provideAppConfig(ApplicationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBuildConfig());
    }

    /**
     * Each call returns a new factory bound to the given module.
     */
    public static AppConfigFactory create(ApplicationModule module) {
        return new AppConfigFactory(module);
    }
}
