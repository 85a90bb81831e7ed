/*
 * Binds PreferenceStore to a SharedPreferenceStore built on the injected Context and wraps that
 * same singleton store in one TrackerPrefs, so every consumer shares one storage instance.
 */
package com.valsaro.syncuptag.dagger

import android.content.Context
import app.prefs.PreferenceStore
import app.prefs.SharedPreferenceStore
import app.prefs.TrackerPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PreferenceModule {
    @Provides
    @Singleton
    fun provideStorage(context: Context): PreferenceStore {
        return SharedPreferenceStore(context)
    }

    @Provides
    @Singleton
    fun providePreferenceHelper(storage: PreferenceStore): TrackerPrefs {
        return TrackerPrefs(storage)
    }
}
