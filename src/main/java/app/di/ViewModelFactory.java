/*
 * Creates view models on request from a class-to-provider map. An exact class match is tried
 * first, then a map key that is a subclass of the requested class; with neither, creation fails.
 */
package app.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The shared ViewModelProvider.Factory of the component: it builds each view model through the
 * provider bound to its class in the component's view model map.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // For example, a request for a base class B with a key A that extends B uses A's
                // provider; if several keys qualify, the map's iteration order picks one.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // Each call asks the provider anew, so whether instances repeat depends on the provider.
        return (T) creator.get();
    }
}
