/*
 * Implements the log-entry DAO on a RoomDatabase: each suspend method prepares or binds its SQL,
 * then hands a Callable to execute, which runs it inline inside an open transaction or else on the
 * transaction executor for writes and the query executor for reads. Writes wrap their statement in
 * a transaction; reads go through __readTags or __readLogEntries, which map cursor rows and then
 * close the cursor and release the pooled query. LogType is stored as its constant name and
 * converted both ways by a pair of switch helpers.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvimex.sync_up_logger_sdk.models.LogType;
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Room implementation of LoggerDao (hand-kept, in the shape Room 2.6.1 writes for a Kotlin DAO with
 * suspend functions). Every statement takes its values as bound parameters.
 */
public final class LoggerDao_Impl implements LoggerDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert; its SQL and bind order must match the seven
   * LogEntry columns.
   */
  private final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;

  /**
   * One compiled DELETE shared across calls; acquire and release bracket each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public LoggerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id if id is the integer
        // primary key; any other id is inserted as given, and a conflict aborts the statement with
        // an exception.
        return "INSERT OR ABORT INTO `LogEntry` (`id`,`logType`,`timeMillis`,`tag`,`packageName`,`logLevel`,`message`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LogEntry entity) {
        statement.bindLong(1, entity.getId());
        // Stored as the constant's name, which __LogType_stringToEnum reads back; a null type
        // fails in the switch with NullPointerException.
        statement.bindString(2, __LogType_enumToString(entity.getType()));
        statement.bindLong(3, entity.getTimestamp());
        statement.bindString(4, entity.getTag());
        // packageName and message are nullable columns and get bindNull; the other fields are
        // bound directly.
        if (entity.getPackageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageName());
        }
        statement.bindLong(6, entity.getLevel());
        if (entity.getMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is computed inside SQLite from whole seconds since the epoch: for days = 7
        // and now = 1,000,000 s it is (1,000,000 - 604,800) * 1000 = 395,200,000 ms, and rows
        // strictly below that are deleted. days = 0 removes rows older than the current second.
        final String _query = "DELETE FROM LogEntry WHERE timeMillis < (strftime('%s', 'now') - ? * 86400) * 1000";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LogEntry entry, final Continuation<? super Unit> $completion) {
    // true selects the transaction executor; the transaction commits only when insert returns,
    // since an exception skips setTransactionSuccessful and endTransaction then rolls back.
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLogEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final int days, final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, days);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement is returned even when the delete
          // throws.
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagsInRange(final long from, final long to,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT DISTINCT tag FROM LogEntry WHERE timeMillis BETWEEN ? AND ? ORDER BY tag";
    // A pooled query sized for two arguments; it is bound here on the calling thread and released
    // by __readTags once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    // false selects the query executor, and no transaction is opened for this read.
    return execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        return __readTags(_statement);
      }
    }, $completion);
  }

  @Override
  public Object getAllTags(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT DISTINCT tag FROM LogEntry ORDER BY tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        return __readTags(_statement);
      }
    }, $completion);
  }

  @Override
  public Object getLogsInRange(final long from, final long to,
      final Continuation<? super List<LogEntry>> $completion) {
    // BETWEEN includes both ends: from = 1000 and to = 2000 keeps rows at 1000 and at 2000, while
    // from greater than to returns an empty list. Rows with equal times are ordered by id.
    final String _sql = "SELECT * FROM LogEntry WHERE timeMillis BETWEEN ? AND ? ORDER BY timeMillis, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    return execute(__db, false, new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        return __readLogEntries(_statement);
      }
    }, $completion);
  }

  @Override
  public Object getLogsInRangeByTag(final long from, final long to, final String tag,
      final Continuation<? super List<LogEntry>> $completion) {
    final String _sql = "SELECT * FROM LogEntry WHERE timeMillis BETWEEN ? AND ? AND tag = ? ORDER BY timeMillis, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindString(_argIndex, tag);
    return execute(__db, false, new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        return __readLogEntries(_statement);
      }
    }, $completion);
  }

  private List<String> __readTags(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count up front; a NULL tag is kept as a null element rather than
      // skipped.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or failure, so each acquired query is read once and then handed back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  private List<LogEntry> __readLogEntries(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "logLevel");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogEntry _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        // An unknown stored type name throws IllegalArgumentException and fails the whole read.
        final LogType _tmpType = __LogType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        // Argument order follows the LogEntry constructor: id, type, timestamp, tag, packageName,
        // level, message.
        _item = new LogEntry(_tmpId, _tmpType, _tmpTimestamp, _tmpTag, _tmpPackageName, _tmpLevel, _tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private String __LogType_enumToString(final LogType _value) {
    switch (_value) {
      case LOG_TYPE_DEVELOPER: return "LOG_TYPE_DEVELOPER";
      case LOG_TYPE_NETWORK: return "LOG_TYPE_NETWORK";
      case LOG_TYPE_ANALYTICS: return "LOG_TYPE_ANALYTICS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private LogType __LogType_stringToEnum(final String _value) {
    switch (_value) {
      case "LOG_TYPE_DEVELOPER": return LogType.LOG_TYPE_DEVELOPER;
      case "LOG_TYPE_NETWORK": return LogType.LOG_TYPE_NETWORK;
      case "LOG_TYPE_ANALYTICS": return LogType.LOG_TYPE_ANALYTICS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Runs the callable off the caller's thread, the way room-ktx's CoroutinesRoom.execute does
   * (room-ktx is not on the class path): inline when already inside a transaction, else on the
   * database's transaction or query executor, resuming the suspended caller with the result.
   */
  private static <R> Object execute(final RoomDatabase db, final boolean inTransaction,
      final Callable<R> callable, final Continuation<? super R> $completion) {
    // Inside an open transaction the callable runs inline on the current thread, joining that
    // transaction, and its result is returned directly.
    if (db.isOpenInternal() && db.inTransaction()) {
      return call(callable);
    }
    final Executor _executor = inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor();
    // withContext runs the work on a dispatcher over the chosen executor and returns either the
    // result or the coroutine-suspended marker, resuming $completion later.
    return BuildersKt.withContext(ExecutorsKt.from(_executor), (_scope, _continuation) -> call(callable), $completion);
  }

  /**
   * Unchecked exceptions pass through unchanged; checked ones are wrapped in RuntimeException, so
   * the lambda needs no throws clause.
   */
  private static <R> R call(final Callable<R> callable) {
    try {
      return callable.call();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
