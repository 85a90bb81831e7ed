/*
 * Supplies TrackerPrefs to Dagger: get() takes a PreferenceStore from the injected provider and
 * passes it to the module's providePreferenceHelper. Nothing is cached, so each get() calls the
 * provider and the module again.
 */
package app.di;

import app.prefs.PreferenceStore;
import app.prefs.TrackerPrefs;
import com.valsaro.syncuptag.dagger.PreferenceModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds TrackerPrefs through PreferenceModule.providePreferenceHelper from the PreferenceStore
 * binding.
 */
public final class PreferenceModule_ProvideAppPreferencesFactory implements Factory<TrackerPrefs> {
    private final PreferenceModule module;
    private final Provider<PreferenceStore> provider;

    public PreferenceModule_ProvideAppPreferencesFactory(PreferenceModule module, Provider<PreferenceStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public TrackerPrefs get() {
        // The store is fetched here rather than in the constructor, so the PreferenceStore binding
        // is resolved only when TrackerPrefs is asked for.
        return providePreferenceHelper(module, provider.get());
    }

    public static TrackerPrefs providePreferenceHelper(PreferenceModule module, PreferenceStore storage) {
        // A null result from the module makes Dagger throw here instead of injecting null.
        return Preconditions.checkNotNullFromProvides(module.providePreferenceHelper(storage));
    }

    public static PreferenceModule_ProvideAppPreferencesFactory create(PreferenceModule module, Provider<PreferenceStore> provider) {
        return new PreferenceModule_ProvideAppPreferencesFactory(module, provider);
    }
}
