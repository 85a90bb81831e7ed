/*
 * Sets the SyncUpLogger reference on a DisplayLogsActivity so the activity can use the logger.
 */
package com.pelvimex.sync_up_logger_sdk.activities;

import com.pelvimex.sync_up_logger_sdk.SyncUpLogger;

import dagger.MembersInjector;

public final class DisplayLogsActivity_MembersInjector implements MembersInjector<DisplayLogsActivity> {
  @Override
  public void injectMembers(DisplayLogsActivity instance) {
    // Members are set through injectSyncUpLogger.
  }

  /**
   * Writes the field directly, so syncUpLogger must stay visible to this package, and the value is
   * stored without a null check.
   */
  public static void injectSyncUpLogger(DisplayLogsActivity instance, SyncUpLogger syncUpLogger) {
    instance.syncUpLogger = syncUpLogger;
  }
}
