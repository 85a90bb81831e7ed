/*
 * Supplies LoggerDao instances to Dagger by asking the database provider for a SyncUpLoggerDb and
 * passing it to LoggerProviders.INSTANCE.provideLogEntryDao.
 */
package com.pelvimex.sync_up_logger_sdk;

import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dao.LoggerDao;

public final class LoggerDaoFactory implements Factory<LoggerDao> {
  private final Provider<SyncUpLoggerDb> syncUpLoggerDbProvider;

  public LoggerDaoFactory(Provider<SyncUpLoggerDb> syncUpLoggerDbProvider) {
    this.syncUpLoggerDbProvider = syncUpLoggerDbProvider;
  }

  @Override
  public LoggerDao get() {
    // The database provider is asked again on each call, and no DAO is cached here.
    return provideLoggerDao(syncUpLoggerDbProvider.get());
  }

  public static LoggerDaoFactory create(Provider<SyncUpLoggerDb> syncUpLoggerDbProvider) {
    return new LoggerDaoFactory(syncUpLoggerDbProvider);
  }

  public static LoggerDao provideLoggerDao(SyncUpLoggerDb syncUpLoggerDb) {
    // checkNotNullFromProvides turns a null result from provideLogEntryDao into a
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(LoggerProviders.INSTANCE.provideLogEntryDao(syncUpLoggerDb));
  }
}
