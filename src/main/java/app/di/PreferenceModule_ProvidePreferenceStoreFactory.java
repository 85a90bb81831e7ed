/*
 * Supplies the PreferenceStore binding: get() takes a Context from the injected provider and
 * passes it to the module's provideStorage. Nothing is cached, so each get() builds a fresh
 * result.
 */
package app.di;

import android.content.Context;

import app.prefs.PreferenceStore;
import com.valsaro.syncuptag.dagger.PreferenceModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the PreferenceStore through PreferenceModule.provideStorage from the Context binding.
 */
public final class PreferenceModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
    private final PreferenceModule module;
    private final Provider<Context> provider;

    public PreferenceModule_ProvidePreferenceStoreFactory(PreferenceModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public PreferenceStore get() {
        // The Context is fetched lazily on each get(), not held from construction.
        return provideStorage(module, provider.get());
    }

    public static PreferenceStore provideStorage(PreferenceModule module, Context context) {
        // A null result from provideStorage makes Dagger throw here, so consumers such as the
        // TrackerPrefs factory never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideStorage(context));
    }

    public static PreferenceModule_ProvidePreferenceStoreFactory create(PreferenceModule module, Provider<Context> provider) {
        return new PreferenceModule_ProvidePreferenceStoreFactory(module, provider);
    }
}
