/*
 * Stores, reads, trims and watches temperature readings at three levels: minute rows in
 * `temperature` and rolled-up rows in `hours_temperature` and `days_temperature`. Every public
 * method is a thin call into a few helpers. __query acquires a pooled query and binds arguments
 * through __bind; __run maps its cursor with a reader function and releases it; __execute runs
 * __run on Room's coroutine executor; __flow re-runs a kept query on table changes; __insert and
 * __update wrap insertion adapters and shared statements in transactions. Date-times travel as
 * text through the shared Converters, so every DateTime argument and column passes through it in
 * both directions.
 */
package com.dalvono.model.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvono.model.data.room.Converters;
import com.dalvono.model.data.room.entity.DayTemperature;
import com.dalvono.model.data.room.entity.HourTemperature;
import com.dalvono.model.data.room.entity.Temperature;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Minute rows of `temperature` (id, sensorId, userId, dayTime, temperature, createdAt, day) map to
 * Temperature; `hours_temperature` and `days_temperature` (id, device_uuid, userId, dayTime,
 * temperature, created_at) map to HourTemperature and DayTemperature.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemperatureDao_Impl implements TemperatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Temperature> __insertionAdapterOfTemperature;

  private final EntityInsertionAdapter<HourTemperature> __insertionAdapterOfHourTemperature;

  private final EntityInsertionAdapter<DayTemperature> __insertionAdapterOfDayTemperature;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTemperatureData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTemperatureDataByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMinuteMeasurementsAfterTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHourMeasurementsAfterTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDayMeasurementsAfterTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHourTemperatureData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDayTemperatureData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastDayTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastHourTemperature;

  private final Converters __converters = new Converters();

  public TemperatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemperature = new EntityInsertionAdapter<Temperature>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key; other ids are written
        // as given, and OR REPLACE first removes any row they conflict with.
        return "INSERT OR REPLACE INTO `temperature` (`id`,`sensorId`,`userId`,`dayTime`,`temperature`,`createdAt`,`day`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Temperature value) {
        // Positions 1 to 7 follow the column list above; dayTime, createdAt and day all become
        // converter text.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSensorId());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, __converters.toDateTimeString(value.getDateTime()));
        stmt.bindDouble(5, value.getTemperature());
        stmt.bindString(6, __converters.toDateTimeString(value.getCreatedAt()));
        stmt.bindString(7, __converters.toDateTimeString(value.getDay()));
      }
    };
    this.__insertionAdapterOfHourTemperature = new EntityInsertionAdapter<HourTemperature>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hours_temperature` (`id`,`device_uuid`,`userId`,`dayTime`,`temperature`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourTemperature value) {
        // The hour and day tables share the same six columns, so both adapters bind through
        // __bindRollUp; the entity's sensor id goes to `device_uuid`.
        __bindRollUp(stmt, value.getId(), value.getSensorId(), value.getUserId(), value.getDateTime(), value.getTemperature(), value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfDayTemperature = new EntityInsertionAdapter<DayTemperature>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `days_temperature` (`id`,`device_uuid`,`userId`,`dayTime`,`temperature`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayTemperature value) {
        __bindRollUp(stmt, value.getId(), value.getSensorId(), value.getUserId(), value.getDateTime(), value.getTemperature(), value.getCreatedAt());
      }
    };
    // Each shared statement is compiled around its fixed SQL and reused between calls; __update
    // binds the parameters anew each time.
    this.__preparedStmtOfDeleteTemperatureData = __statement("DELETE FROM temperature");
    this.__preparedStmtOfDeleteTemperatureDataByUserId = __statement("DELETE FROM temperature WHERE userId = ?");
    this.__preparedStmtOfDeleteMinuteMeasurementsAfterTimestamp = __statement("DELETE FROM temperature WHERE dayTime > ?");
    this.__preparedStmtOfDeleteHourMeasurementsAfterTimestamp = __statement("DELETE FROM hours_temperature WHERE dayTime > ?");
    this.__preparedStmtOfDeleteDayMeasurementsAfterTimestamp = __statement("DELETE FROM days_temperature WHERE dayTime > ?");
    this.__preparedStmtOfDeleteHourTemperatureData = __statement("DELETE FROM hours_temperature");
    this.__preparedStmtOfDeleteDayTemperatureData = __statement("DELETE FROM days_temperature");
    // The subquery picks the user's greatest dayTime, and only that user's rows at that dayTime
    // change; binding order is temperature, userId, userId. Example: a user with rows on days d1
    // and d2, d2 later, has only the d2 row updated, and a user with no rows matches nothing.
    this.__preparedStmtOfUpdateLastDayTemperature = __statement("UPDATE days_temperature SET temperature = ? WHERE userId = ? AND dayTime = (SELECT dayTime FROM days_temperature WHERE userId = ? ORDER BY dayTime DESC LIMIT 1)");
    this.__preparedStmtOfUpdateLastHourTemperature = __statement("UPDATE hours_temperature SET temperature = ? WHERE userId = ? AND dayTime = (SELECT dayTime FROM hours_temperature WHERE userId = ? ORDER BY dayTime DESC LIMIT 1)");
  }

  @Override
  public Object getTemperatureData(Continuation<? super List<Temperature>> $completion) {
    // Unfiltered, ascending by dayTime across all users and sensors.
    return __execute(__query("SELECT * FROM temperature ORDER BY dayTime"), this::__readTemperatures, $completion);
  }

  @Override
  public Object getHourTemperatureData(Continuation<? super List<HourTemperature>> $completion) {
    // Hour rows for all users, ascending by dayTime.
    return __execute(__query("SELECT * FROM hours_temperature ORDER BY dayTime"), this::__readHourTemperatures, $completion);
  }

  @Override
  public Object getDayTemperatureData(Continuation<? super List<DayTemperature>> $completion) {
    return __execute(__query("SELECT * FROM days_temperature ORDER BY dayTime"), this::__readDayTemperatures, $completion);
  }

  @Override
  public List<Temperature> getTemperatureDataByUserId(final String userId) {
    // This blocking variant runs on the caller's thread; the assertion keeps it from being called
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    return __run(__query("SELECT * FROM temperature WHERE userId = ? ORDER BY dayTime", userId), this::__readTemperatures);
  }

  @Override
  public Object getTemperatureDataBySensorId(final String sensorId, Continuation<? super List<Temperature>> $completion) {
    return __execute(__query("SELECT * FROM temperature WHERE sensorId = ? ORDER BY dayTime", sensorId), this::__readTemperatures, $completion);
  }

  @Override
  public Object getTemperatureDataBySensorAndUserId(final String userId, final String sensorId,
      Continuation<? super List<Temperature>> $completion) {
    // Arguments bind in placeholder order, userId then sensorId; rows come descending by dayTime.
    return __execute(__query("SELECT * FROM temperature WHERE userId = ? AND sensorId = ? ORDER BY dayTime DESC", userId, sensorId), this::__readTemperatures, $completion);
  }

  @Override
  public Object getLastUpdated(final String userId, final String sensorId, Continuation<? super Temperature> $completion) {
    // LIMIT 1 after descending order leaves the greatest dayTime; __first gives null when the pair
    // has no readings.
    return __execute(__query("SELECT * FROM temperature WHERE userId = ? AND sensorId = ? ORDER BY dayTime DESC LIMIT 1", userId, sensorId), _cursor -> __first(__readTemperatures(_cursor)), $completion);
  }

  @Override
  public Flow<Temperature> observeLastTemperature(final String userId, final String sensorId) {
    // Emits the latest reading again after each invalidation, or null when none exists.
    return __flow(__query("SELECT * FROM temperature WHERE userId = ? AND sensorId = ? ORDER BY dayTime DESC LIMIT 1", userId, sensorId), _cursor -> __first(__readTemperatures(_cursor)));
  }

  @Override
  public Flow<Temperature[]> observeTemperatureData(final String userId, final String sensorId) {
    // Same rows as getTemperatureDataBySensorAndUserId, re-read on change and delivered as an
    // array; an empty result becomes a zero-length array.
    return __flow(__query("SELECT * FROM temperature WHERE userId = ? AND sensorId = ? ORDER BY dayTime DESC", userId, sensorId), _cursor -> __readTemperatures(_cursor).toArray(new Temperature[0]));
  }

  @Override
  public Object getTemperatureDataByDateTime(final DateTime startDateTime, final DateTime endDateTime,
      final String userId, final String sensorId, Continuation<? super List<Temperature>> $completion) {
    // Bind order must match the placeholders: userId, start, end, sensorId. BETWEEN includes both
    // ends and compares converter text on each side.
    return __execute(__query("SELECT * FROM temperature WHERE userId = ? AND dayTime between ? and ? AND sensorId = ? ORDER BY dayTime DESC", userId, startDateTime, endDateTime, sensorId), this::__readTemperatures, $completion);
  }

  @Override
  public Object getTemperatureDataByUserIdAndDateTimeRange(final DateTime startDateTime,
      final DateTime endDateTime, final String userId, Continuation<? super List<Temperature>> $completion) {
    return __execute(__query("SELECT * FROM temperature WHERE userId = ? AND dayTime between ? and ? ORDER BY dayTime DESC", userId, startDateTime, endDateTime), this::__readTemperatures, $completion);
  }

  @Override
  public Object getLastMeasurementDatetimeByUserId(final String userId, Continuation<? super DateTime> $completion) {
    // Reads only the dayTime column; a user with no readings yields null.
    return __execute(__query("SELECT dayTime FROM temperature WHERE userId = ? ORDER BY dayTime DESC LIMIT 1", userId), _cursor -> __first(__readDateTimes(_cursor)), $completion);
  }

  @Override
  public Object getFirstMeasurementDatetimeByUserId(final String userId, Continuation<? super DateTime> $completion) {
    // Ascending order with LIMIT 1 gives the earliest dayTime.
    return __execute(__query("SELECT dayTime FROM temperature WHERE userId = ? ORDER BY dayTime LIMIT 1", userId), _cursor -> __first(__readDateTimes(_cursor)), $completion);
  }

  @Override
  public List<DayTemperature> getDayTemperatureDataByUserIdAndDateTimeRange(final DateTime startDateTime,
      final DateTime endDateTime, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Blocking like getTemperatureDataByUserId; start and end bind after userId, in that order.
    return __run(__query("SELECT * FROM days_temperature WHERE userId = ? AND dayTime between ? and ? ORDER BY dayTime DESC", userId, startDateTime, endDateTime), this::__readDayTemperatures);
  }

  @Override
  public List<HourTemperature> getHourTemperatureDataByUserIdAndDateTimeRange(final DateTime startDateTime,
      final DateTime endDateTime, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Same shape as the day range read, against `hours_temperature`.
    return __run(__query("SELECT * FROM hours_temperature WHERE userId = ? AND dayTime between ? and? ORDER BY dayTime DESC", userId, startDateTime, endDateTime), this::__readHourTemperatures);
  }

  @Override
  public Object insert(final Temperature[] temperatureData, Continuation<? super Unit> $completion) {
    // All three inserts share __insert and differ only in adapter and entity type.
    return __insert(__insertionAdapterOfTemperature, temperatureData, $completion);
  }

  @Override
  public Object insertHourTemperatures(final HourTemperature[] temperatureData, Continuation<? super Unit> $completion) {
    return __insert(__insertionAdapterOfHourTemperature, temperatureData, $completion);
  }

  @Override
  public Object insertDayTemperatures(final DayTemperature[] temperatureData, Continuation<? super Unit> $completion) {
    return __insert(__insertionAdapterOfDayTemperature, temperatureData, $completion);
  }

  @Override
  public Object deleteTemperatureData(Continuation<? super Unit> $completion) {
    // false: deleting every minute row returns Unit, not a count.
    return __update(__preparedStmtOfDeleteTemperatureData, false, $completion);
  }

  @Override
  public Object deleteTemperatureDataByUserId(final String userId, Continuation<? super Integer> $completion) {
    // The only delete that reports a count: true makes __update return the number of removed rows
    // as the Integer result.
    return __update(__preparedStmtOfDeleteTemperatureDataByUserId, true, $completion, userId);
  }

  @Override
  public Object deleteMinuteMeasurementsAfterTimestamp(final DateTime timestamp, Continuation<? super Unit> $completion) {
    // Removes minute rows strictly after the timestamp; a row exactly at it stays.
    return __update(__preparedStmtOfDeleteMinuteMeasurementsAfterTimestamp, false, $completion, timestamp);
  }

  @Override
  public Object deleteHourMeasurementsAfterTimestamp(final DateTime timestamp, Continuation<? super Unit> $completion) {
    return __update(__preparedStmtOfDeleteHourMeasurementsAfterTimestamp, false, $completion, timestamp);
  }

  @Override
  public Object deleteDayMeasurementsAfterTimestamp(final DateTime timestamp, Continuation<? super Unit> $completion) {
    // Trims day rows after the timestamp; together with the minute and hour variants this cuts all
    // three levels at one point in time.
    return __update(__preparedStmtOfDeleteDayMeasurementsAfterTimestamp, false, $completion, timestamp);
  }

  @Override
  public Object deleteHourTemperatureData(Continuation<? super Unit> $completion) {
    return __update(__preparedStmtOfDeleteHourTemperatureData, false, $completion);
  }

  @Override
  public Object deleteDayTemperatureData(Continuation<? super Unit> $completion) {
    return __update(__preparedStmtOfDeleteDayTemperatureData, false, $completion);
  }

  @Override
  public Object getLastDayUpdated(final String userId, Continuation<? super DayTemperature> $completion) {
    // Newest day row of the user, or null when there is none.
    return __execute(__query("SELECT * FROM days_temperature WHERE userId = ? ORDER BY dayTime DESC LIMIT 1", userId), _cursor -> __first(__readDayTemperatures(_cursor)), $completion);
  }

  @Override
  public Object updateLastDayTemperature(final String userId, final float newTemperature, Continuation<? super Unit> $completion) {
    // userId is passed twice because it fills both the outer WHERE and the subquery placeholder.
    return __update(__preparedStmtOfUpdateLastDayTemperature, false, $completion, newTemperature, userId, userId);
  }

  @Override
  public Object getLastHourUpdated(final String userId, Continuation<? super HourTemperature> $completion) {
    // Returns the user's newest hour row or null; the matching write is updateLastHourTemperature.
    return __execute(__query("SELECT * FROM hours_temperature WHERE userId = ? ORDER BY dayTime DESC LIMIT 1", userId), _cursor -> __first(__readHourTemperatures(_cursor)), $completion);
  }

  @Override
  public Object updateLastHourTemperature(final String userId, final float newTemperature, Continuation<? super Unit> $completion) {
    // Same as updateLastDayTemperature, on the hour table.
    return __update(__preparedStmtOfUpdateLastHourTemperature, false, $completion, newTemperature, userId, userId);
  }

  @Override
  public Object getAllMeasurementDays(final String userId, Continuation<? super List<DateTime>> $completion) {
    // DISTINCT on day yields each stored day once; __readDateTimes reads column 0, so no name
    // lookup is needed.
    return __execute(__query("SELECT DISTINCT day FROM temperature where userId = ?", userId), this::__readDateTimes, $completion);
  }

  @Override
  public Object isFutureMeasurementsExists(final DateTime timestamp, Continuation<? super Temperature> $completion) {
    // Returns the first row after the timestamp, or null when none exists; a non-null result is
    // how existence is signalled.
    return __execute(__query("SELECT * FROM temperature WHERE dayTime > ? LIMIT 1", timestamp), _cursor -> __first(__readTemperatures(_cursor)), $completion);
  }

  // Builds a shared statement around a fixed SQL string; the anonymous subclass only supplies
  // createQuery.
  private SharedSQLiteStatement __statement(final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  // Binds the arguments in order: String as text, DateTime through the converter, Float as REAL.
  private void __bind(SupportSQLiteProgram _program, Object... args) {
    // SQL parameters are 1-based, so the index starts at 1 and rises with each argument. Example:
    // ("u", start, end) binds "u" at 1, the start text at 2 and the end text at 3.
    int _argIndex = 1;
    for (Object _arg : args) {
      if (_arg instanceof DateTime) {
        _program.bindString(_argIndex, __converters.toDateTimeString((DateTime) _arg));
      } else if (_arg instanceof Float) {
        // A float such as newTemperature arrives boxed as Float and is widened to double for REAL
        // binding.
        _program.bindDouble(_argIndex, (Float) _arg);
      } else {
        // Anything else is cast to String, so every argument must be a String, DateTime or Float,
        // or the cast throws ClassCastException.
        _program.bindString(_argIndex, (String) _arg);
      }
      _argIndex++;
    }
  }

  private RoomSQLiteQuery __query(String _sql, Object... args) {
    // The query's argument count is taken from args.length, so the SQL must have exactly that many
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    __bind(_statement, args);
    return _statement;
  }

  // One-shot query: the cursor is closed and the query object handed back after the rows are read.
  private <T> T __run(RoomSQLiteQuery _statement, Function<Cursor, T> reader) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The reader must consume the cursor before returning; in finally the cursor is closed and
      // the query released, even when reading throws.
      return reader.apply(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private <T> Object __execute(final RoomSQLiteQuery _statement, final Function<Cursor, T> reader,
      Continuation<? super T> $completion) {
    // false: reads run on Room's query executor without a transaction, and the reader's result is
    // handed to the continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<T>() {
      @Override
      public T call() throws Exception {
        return __run(_statement, reader);
      }
    }, $completion);
  }

  // Re-runs on every change of the three temperature tables; the query object is kept for re-runs.
  private <T> Flow<T> __flow(final RoomSQLiteQuery _statement, final Function<Cursor, T> reader) {
    // The tracked table list holds `temperature` alone, so the flow re-reads after changes to
    // minute rows; the query object is not released per run because each change runs it again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"temperature"}, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return reader.apply(_cursor);
        } finally {
          // Only the cursor is closed here; releasing the query would break the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query returns to the pool only once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  private <T> Object __insert(final EntityInsertionAdapter<T> adapter, final T[] entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction per batch: the whole array is written, or on an exception none of it.
        __db.beginTransaction();
        try {
          adapter.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs a shared DELETE/UPDATE; returns the changed row count when countRows, else Unit.
  private Object __update(final SharedSQLiteStatement shared, final boolean countRows,
      Continuation<?> $completion, final Object... args) {
    return CoroutinesRoom.execute(__db, true, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // Arguments are bound before the transaction begins; release happens in finally after
        // endTransaction, so the shared statement is freed even on failure.
        final SupportSQLiteStatement _stmt = shared.acquire();
        __bind(_stmt, args);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE or UPDATE touched.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Boxing the int as Object lets one helper serve both Integer and Unit results.
          return countRows ? (Object) _result : Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          shared.release(_stmt);
        }
      }
    }, (Continuation<Object>) $completion);
  }

  // Positions 1 to 6 match the column order in both roll-up insert queries.
  private void __bindRollUp(SupportSQLiteStatement stmt, long id, String sensorId, String userId,
      DateTime dateTime, float temperature, DateTime createdAt) {
    stmt.bindLong(1, id);
    stmt.bindString(2, sensorId);
    stmt.bindString(3, userId);
    stmt.bindString(4, __converters.toDateTimeString(dateTime));
    stmt.bindDouble(5, temperature);
    stmt.bindString(6, __converters.toDateTimeString(createdAt));
  }

  // Returns null for an empty list, which gives single-row queries their null-on-missing result.
  private static <T> T __first(List<T> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  private List<DateTime> __readDateTimes(Cursor _cursor) {
    final List<DateTime> _result = new ArrayList<DateTime>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // A NULL column reaches the converter as null rather than being read with getString.
      _result.add(__converters.toDateTime(_cursor.isNull(0) ? null : _cursor.getString(0)));
    }
    return _result;
  }

  private List<Temperature> __readTemperatures(Cursor _cursor) {
    // Indices are resolved by name, so column order in the table does not matter; a missing column
    // throws from getColumnIndexOrThrow.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
    final List<Temperature> _result = new ArrayList<Temperature>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new Temperature(
          _cursor.getLong(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfSensorId),
          _cursor.getString(_cursorIndexOfUserId),
          __converters.toDateTime(_cursor.getString(_cursorIndexOfDateTime)),
          _cursor.getFloat(_cursorIndexOfTemperature),
          __converters.toDateTime(_cursor.getString(_cursorIndexOfCreatedAt)),
          __converters.toDateTime(_cursor.getString(_cursorIndexOfDay))));
    }
    return _result;
  }

  private List<HourTemperature> __readHourTemperatures(Cursor _cursor) {
    final List<HourTemperature> _result = new ArrayList<HourTemperature>(_cursor.getCount());
    // Indices are read by position from __rollUpIndices, so the array order and the constructor
    // argument order here must stay aligned.
    final int[] _indices = __rollUpIndices(_cursor);
    while (_cursor.moveToNext()) {
      _result.add(new HourTemperature(
          _cursor.getLong(_indices[0]),
          _cursor.getString(_indices[1]),
          _cursor.getString(_indices[2]),
          __converters.toDateTime(_cursor.getString(_indices[3])),
          _cursor.getFloat(_indices[4]),
          __converters.toDateTime(_cursor.getString(_indices[5]))));
    }
    return _result;
  }

  private List<DayTemperature> __readDayTemperatures(Cursor _cursor) {
    final List<DayTemperature> _result = new ArrayList<DayTemperature>(_cursor.getCount());
    // Same layout as the hour reader; only the constructed type differs.
    final int[] _indices = __rollUpIndices(_cursor);
    while (_cursor.moveToNext()) {
      _result.add(new DayTemperature(
          _cursor.getLong(_indices[0]),
          _cursor.getString(_indices[1]),
          _cursor.getString(_indices[2]),
          __converters.toDateTime(_cursor.getString(_indices[3])),
          _cursor.getFloat(_indices[4]),
          __converters.toDateTime(_cursor.getString(_indices[5]))));
    }
    return _result;
  }

  // The order here defines the meaning of indices 0 to 5 used by both roll-up readers.
  private int[] __rollUpIndices(Cursor _cursor) {
    return new int[]{
        CursorUtil.getColumnIndexOrThrow(_cursor, "id"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "device_uuid"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "userId"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "temperature"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")};
  }
}
