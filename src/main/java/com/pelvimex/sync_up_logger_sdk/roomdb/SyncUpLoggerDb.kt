/*
 * Abstract Room database whose only declared member hands out a LoggerDao.
 */
package com.pelvimex.sync_up_logger_sdk.roomdb

import androidx.room.RoomDatabase
import dao.LoggerDao

abstract class SyncUpLoggerDb : RoomDatabase() {

    abstract fun loggerDao(): LoggerDao

}
