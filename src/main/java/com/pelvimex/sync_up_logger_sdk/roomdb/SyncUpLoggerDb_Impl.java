/*
 * Implements the Room database behind the LogEntry table. The open helper creates the schema on
 * first open and checks it after migrations. The invalidation tracker watches LogEntry for
 * changes, and loggerDao hands out one shared DAO built over this database. clearAllTables empties
 * the table and then compacts the file.
 */
package com.pelvimex.sync_up_logger_sdk.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dao.LoggerDao;
import dao.LoggerDao_Impl;

public final class SyncUpLoggerDb_Impl extends SyncUpLoggerDb {
	/**
	 * Volatile so the unlocked read in loggerDao sees a fully built DAO.
	 */
	private volatile LoggerDao _loggerDao;
	
	@Override
	public void clearAllTables() {
		// Room throws here on the main thread unless the database was built to allow main-thread
		// queries, since the delete and VACUUM below block.
		super.assertNotMainThread();
		final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			db.execSQL("DELETE FROM `LogEntry`");
			super.setTransactionSuccessful();
		} finally {
			// Running in finally closes the transaction even if the DELETE throws, and without
			// setTransactionSuccessful it rolls back.
			super.endTransaction();
			// A full WAL checkpoint writes the log back into the main file before compaction, and
			// the returned cursor is closed at once.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite refuses VACUUM inside a transaction, so it runs only when no outer
			// transaction is still open on this connection.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}
	
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only LogEntry is tracked, and the empty maps mean no shadow tables or views need mapping
		// back to tables.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogEntry");
	}
	
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// Schema version 1. The first hash matches the one written to room_master_table, and Room
		// compares the two on open to detect a changed schema.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
			
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				// Nullability here must agree with the check in validateMigration(). Only packageName and message
				// may be NULL.
				db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logType` TEXT NOT NULL, `timeMillis` INTEGER NOT NULL, `tag` TEXT NOT NULL, `packageName` TEXT, `logLevel` INTEGER NOT NULL, `message` TEXT)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE under a fixed id keeps a single row, so creating the tables
				// again overwrites the row rather than adding a second one.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b176e76fd53bf251377aaa78e387863')");
			}
			
			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `LogEntry`");
			}
			
			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(db);
					}
				}
			}
			
			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				// The handle is stored before the tracker starts and before callbacks run, so both
				// see an open database.
				mDatabase = db;
				internalInitInvalidationTracker(db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(db);
					}
				}
			}
			
			@Override
			public void onPostMigrate(SupportSQLiteDatabase db) {
			}
			
			@Override
			public void onPreMigrate(SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}
			
			@Override
			protected void validateMigration(SupportSQLiteDatabase db) {
				final HashMap<String, TableInfo.Column> _columnsLogEntry = new HashMap<String, TableInfo.Column>(7);
				// The expected shape mirrors createAllTables: id is primary-key column 1, and
				// every other column has 0.
				_columnsLogEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_columnsLogEntry.put("logType", new TableInfo.Column("logType", "TEXT", true, 0));
				_columnsLogEntry.put("timeMillis", new TableInfo.Column("timeMillis", "INTEGER", true, 0));
				_columnsLogEntry.put("tag", new TableInfo.Column("tag", "TEXT", true, 0));
				_columnsLogEntry.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
				_columnsLogEntry.put("logLevel", new TableInfo.Column("logLevel", "INTEGER", true, 0));
				_columnsLogEntry.put("message", new TableInfo.Column("message", "TEXT", false, 0));
				final HashSet<TableInfo.ForeignKey> _foreignKeysLogEntry = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesLogEntry = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoLogEntry = new TableInfo("LogEntry", _columnsLogEntry, _foreignKeysLogEntry, _indicesLogEntry);
				final TableInfo _existingLogEntry = TableInfo.read(db, "LogEntry");
				// Any difference fails the open. For example, if a migration left packageName NOT
				// NULL, it reads back with notNull true, equals returns false, and the exception
				// prints both shapes.
				if (!_infoLogEntry.equals(_existingLogEntry)) {
					throw new IllegalStateException("Migration didn't properly handle LogEntry(com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry).\n"
							+ " Expected:\n" + _infoLogEntry + "\n"
							+ " Found:\n" + _existingLogEntry);
				}
			}
		}, "0b176e76fd53bf251377aaa78e387863", "2c7d701c4e0a45b5786adabeb018cb2a");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}
	
	@Override
	public LoggerDao loggerDao() {
		// On the first call, the DAO is built under the lock. The inner null check stops a thread
		// that waited on the lock from building a second one, so all callers share one
		// LoggerDao_Impl.
		if (_loggerDao != null) {
			return _loggerDao;
		} else {
			synchronized (this) {
				if (_loggerDao == null) {
					_loggerDao = new LoggerDao_Impl(this);
				}
				return _loggerDao;
			}
		}
	}
}
