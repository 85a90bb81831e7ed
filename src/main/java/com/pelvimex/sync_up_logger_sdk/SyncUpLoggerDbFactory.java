/*
 * Supplies the SyncUpLoggerDb to Dagger: get() takes the Application from its provider and hands
 * it to LoggerProviders.INSTANCE.provideDatabase, whose result must be non-null.
 */
package com.pelvimex.sync_up_logger_sdk;

import android.app.Application;

import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncUpLoggerDbFactory implements Factory<SyncUpLoggerDb> {
  private final Provider<Application> applicationProvider;

  public SyncUpLoggerDbFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SyncUpLoggerDb get() {
    // Every call asks for the Application and calls provideDatabase again, and nothing is cached
    // in this class.
    return provideSyncUpLoggerDb(applicationProvider.get());
  }

  public static SyncUpLoggerDbFactory create(Provider<Application> applicationProvider) {
    return new SyncUpLoggerDbFactory(applicationProvider);
  }

  public static SyncUpLoggerDb provideSyncUpLoggerDb(Application application) {
    // A null from provideDatabase becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LoggerProviders.INSTANCE.provideDatabase(application));
  }
}
