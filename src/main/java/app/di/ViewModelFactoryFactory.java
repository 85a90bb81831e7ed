/*
 * Builds a ViewModelFactory from a map that links each ViewModel class to its provider. The map is
 * pulled from its provider on every get(), so each call yields a new factory object. Unlike the
 * module-backed factories, the result is made with new and needs no null check.
 */
package app.di;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

    public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
        super();
        this.providers = providers;
    }

    @Override
    public ViewModelFactory get() {
        return createViewModelFactory(this.providers.get());
    }

    public static ViewModelFactory createViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new ViewModelFactory(creators);
    }

    public static ViewModelFactoryFactory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
        return new ViewModelFactoryFactory(providers);
    }
}
