/*
 * Appends and reads SensorException records in `sensor_exceptions`. Inserts run as one transaction
 * on Room's coroutine executor. Both reads acquire a pooled query and run it through __read, which
 * maps each row, converts `dateTime` text with the shared Converters and releases the query
 * afterwards.
 */
package com.dalvono.model.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvono.model.data.room.Converters;
import com.dalvono.model.data.room.entity.SensorException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps rows of the `sensor_exceptions` table (sensorExceptionId, sensorId, type, dateTime) to
 * SensorException.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SensorExceptionDao_Impl implements SensorExceptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SensorException> __insertionAdapterOfSensorException;

  private final Converters __converters = new Converters();

  public SensorExceptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSensorException = new EntityInsertionAdapter<SensorException>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 NULL so the database assigns the key; nonzero ids are written as
        // given, and OR REPLACE first removes any row they conflict with.
        return "INSERT OR REPLACE INTO `sensor_exceptions` (`sensorExceptionId`,`sensorId`,`type`,`dateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorException value) {
        // getSensorExceptionId fills position 1, matching the first column in the list above.
        stmt.bindLong(1, value.getSensorExceptionId());
        stmt.bindString(2, value.getSensorId());
        // type is stored as a plain integer and read back with getInt.
        stmt.bindLong(3, value.getType());
        stmt.bindString(4, __converters.toDateTimeString(value.getDateTime()));
      }
    };
  }

  @Override
  public Object insert(final SensorException[] sensorException, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements go in one transaction; an exception rolls back the whole batch.
          __insertionAdapterOfSensorException.insert(sensorException);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSensorExceptions(Continuation<? super List<SensorException>> $completion) {
    return __list(RoomSQLiteQuery.acquire("SELECT * FROM sensor_exceptions", 0), $completion);
  }

  @Override
  public Object getLastException(Continuation<? super SensorException> $completion) {
    // The row with the highest sensorExceptionId is returned; an empty table yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sensor_exceptions ORDER BY sensorExceptionId DESC LIMIT 1", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<SensorException>() {
      @Override
      public SensorException call() throws Exception {
        final List<SensorException> _result = __read(_statement);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, $completion);
  }

  // Serves the list read; runs outside a transaction and passes the list to the continuation.
  private Object __list(final RoomSQLiteQuery _statement, Continuation<? super List<SensorException>> $completion) {
    return CoroutinesRoom.execute(__db, false, new Callable<List<SensorException>>() {
      @Override
      public List<SensorException> call() throws Exception {
        return __read(_statement);
      }
    }, $completion);
  }

  // Used by both reads; the query must not be reused after this returns, since it is released in
  // finally even when mapping throws.
  private List<SensorException> __read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSensorExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorExceptionId");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      // Presized from getCount; no rows give an empty list.
      final List<SensorException> _result = new ArrayList<SensorException>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SensorException(
            _cursor.getLong(_cursorIndexOfSensorExceptionId),
            _cursor.getString(_cursorIndexOfSensorId),
            _cursor.getInt(_cursorIndexOfType),
            __converters.toDateTime(_cursor.getString(_cursorIndexOfDateTime))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
