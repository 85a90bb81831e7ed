/*
 * Supplies an AnalyticsTracker to the Dagger graph: each get() resolves LoginSettings from its
 * provider at call time and passes it to ApplicationModule.provideAnalytics. If the module returns
 * null, checkNotNullFromProvides throws NullPointerException, so this factory never hands out
 * null. The static provideAnalyticsSdk lets generated code call the module directly when it
 * already holds the settings.
 */
package app.di;

import com.valsaro.syncuptag.dagger.ApplicationModule;
import app.login.LoginSettings;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsSdkFactory implements Factory<AnalyticsTracker> {
    private final Provider<LoginSettings> provider;
    private final ApplicationModule module;

    public AnalyticsSdkFactory(ApplicationModule module, Provider<LoginSettings> provider) {
        super();
        this.module = module;
        this.provider = provider;
    }

    @Override
    public AnalyticsTracker get() {
        // The settings lookup runs on every call and nothing is cached here, so any reuse depends
        // on how the passed provider is scoped.
        return provideAnalyticsSdk(module, provider.get());
    }

    public static AnalyticsTracker provideAnalyticsSdk(ApplicationModule module, LoginSettings settings) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalytics(settings));
    }

    public static AnalyticsSdkFactory create(ApplicationModule module, Provider<LoginSettings> provider) {
        return new AnalyticsSdkFactory(module, provider);
    }
}
