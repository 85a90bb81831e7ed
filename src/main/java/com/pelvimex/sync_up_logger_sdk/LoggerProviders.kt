/*
 * Dagger module that supplies one shared Room database file and the logger DAO taken from it.
 */
package com.pelvimex.sync_up_logger_sdk

import android.app.Application
import androidx.room.Room
import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object LoggerProviders {
    /**
     * A schema version change without a migration wipes the stored logs and recreates the tables.
     */
    @Singleton
    @Provides
    fun provideDatabase(application: Application): SyncUpLoggerDb =
        Room.databaseBuilder(
            application,
            SyncUpLoggerDb::class.java,
            "syncup-logger.db"
        ).fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideLogEntryDao(db: SyncUpLoggerDb) = db.loggerDao()
}
