/*
 * Provides SharedPreferences by resolving a Context from its provider and passing it to
 * ApplicationModule.provideSharedPreferences on each get(). Because the Context is looked up at
 * call time, the factory can be created before the Context is available. A null result from the
 * module throws NullPointerException, so consumers never receive null from this factory.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsaro.syncuptag.dagger.ApplicationModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;
    private final Provider<Context> provider;

    public SharedPreferencesFactory(final ApplicationModule module, final Provider<Context> provider) {
        super();
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module, this.provider.get());
    }

    /**
     * Static entry point for generated code that already holds a resolved Context; it applies the
     * same null check as get().
     */
    public static SharedPreferences provideSharedPreferences(ApplicationModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
    }

    public static SharedPreferencesFactory create(ApplicationModule module, Provider<Context> provider) {
        return new SharedPreferencesFactory(module, provider);
    }
}
