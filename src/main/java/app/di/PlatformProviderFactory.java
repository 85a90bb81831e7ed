/*
 * Builds a TrackerApiService for the graph by taking an OkHttpClient from its provider and handing
 * it to ApplicationModule.provideApiService. The client is fetched again on every get(), so
 * whether calls share one client depends on the provider passed to create. A null service from the
 * module makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di;

import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.platformprovider.TrackerApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class PlatformProviderFactory implements Factory<TrackerApiService> {
    private final Provider<OkHttpClient> provider;
    private final ApplicationModule module;

    public PlatformProviderFactory(final ApplicationModule module, final Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public TrackerApiService get() {
        return providePlatformProvider(module, this.provider.get());
    }

    public static TrackerApiService providePlatformProvider(ApplicationModule module, OkHttpClient client) {
        // Static entry point for generated code that already has a resolved OkHttpClient; it
        // applies the same null check as get().
        return Preconditions.checkNotNullFromProvides(module.provideApiService(client));
    }

    public static PlatformProviderFactory create(ApplicationModule module, Provider<OkHttpClient> provider) {
        return new PlatformProviderFactory(module, provider);
    }
}
