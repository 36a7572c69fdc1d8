/*
 * Stores and reads Sensor rows in `sensors`, keyed by a string id, and offers an RxJava Observable
 * of one sensor alongside coroutine reads. Inserts run in a transaction on Room's coroutine
 * executor; product type and variant are stored as names through the shared Converters and parsed
 * back in __read. Coroutine reads release their pooled query after one use. observeSensor instead
 * keeps its query for every re-read triggered by Room's InvalidationTracker and releases it only
 * when its callable is finalized.
 */
package com.dalvono.model.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvono.model.data.room.Converters;
import com.dalvono.model.data.room.entity.Sensor;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps rows of the `sensors` table (sensorId, type, variant, manufacturerName, firmwareVersion,
 * serialNumber, advertisedName, address, displayName) to Sensor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SensorDao_Impl implements SensorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Sensor> __insertionAdapterOfSensor;

  private final Converters __converters = new Converters();

  public SensorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSensor = new EntityInsertionAdapter<Sensor>(__db) {
      @Override
      public String createQuery() {
        // No nullif is applied here: a sensorId is written as given, and OR REPLACE first removes
        // any row it conflicts with.
        return "INSERT OR REPLACE INTO `sensors` (`sensorId`,`type`,`variant`,`manufacturerName`,`firmwareVersion`,`serialNumber`,`advertisedName`,`address`,`displayName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sensor value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, __converters.productTypeToName(value.getType()));
        stmt.bindString(3, __converters.productVariantToName(value.getVariant()));
        stmt.bindString(4, value.getManufacturerName());
        stmt.bindString(5, value.getFirmwareVersion());
        stmt.bindString(6, value.getSerialNumber());
        stmt.bindString(7, value.getAdvertisedName());
        stmt.bindString(8, value.getAddress());
        // displayName alone is null-checked here; the other strings are bound directly.
        if (value.getDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayName());
        }
      }
    };
  }

  @Override
  public Object insert(final Sensor[] sensor, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert discards row ids; the whole array is written in one transaction, so a thrown
          // error rolls all of it back.
          __insertionAdapterOfSensor.insert(sensor);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSensorName(final String id, Continuation<? super String> $completion) {
    // Selects one column, so the cursor is read at index 0 without a name lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT displayName FROM sensors WHERE sensorId = ?", 1);
    _statement.bindString(1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // null comes back both when no row matches and when the row's displayName is NULL.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSensor(final String id, Continuation<? super Sensor> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sensors WHERE sensorId = ?", 1);
    _statement.bindString(1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Sensor>() {
      @Override
      public Sensor call() throws Exception {
        // The query is used once, so __read releases it; no match gives null.
        final List<Sensor> _result = __read(_statement, true);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, $completion);
  }

  @Override
  public Object getSensors(Continuation<? super List<Sensor>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sensors", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Sensor>>() {
      @Override
      public List<Sensor> call() throws Exception {
        return __read(_statement, true);
      }
    }, $completion);
  }

  // Room's RxJava2 artifact is not used: the Observable is built here from the InvalidationTracker.
  // It emits the row once on subscription and again after every change to `sensors`; while the
  // row is missing nothing is emitted.
  @Override
  public Observable<Sensor> observeSensor(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sensors WHERE sensorId = ?", 1);
    _statement.bindString(1, id);
    // Room's query executor backs the scheduler, so observer registration, removal and every read
    // run on its threads rather than the subscriber's.
    final Scheduler _scheduler = Schedulers.from(__db.getQueryExecutor());
    // Emits one signal item per invalidation of `sensors`; the items carry no data and only
    // trigger a re-read.
    final Observable<Object> _invalidations = Observable.create(emitter -> {
      final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(new String[]{"sensors"}) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          emitter.onNext(Unit.INSTANCE);
        }
      };
      // The observer is added only while the subscriber is still there, and the disposable removes
      // it again on dispose, so the tracker drops its reference.
      if (!emitter.isDisposed()) {
        __db.getInvalidationTracker().addObserver(_observer);
        emitter.setDisposable(Disposables.fromAction(() -> __db.getInvalidationTracker().removeObserver(_observer)));
      }
      // This first signal makes the sensor load at subscription, before any table change.
      if (!emitter.isDisposed()) {
        emitter.onNext(Unit.INSTANCE);
      }
    });
    // A single Maybe is reused for every signal; fromCallable runs the callable afresh on each
    // subscription, and a null result completes it empty.
    final Maybe<Sensor> _maybe = Maybe.fromCallable(new Callable<Sensor>() {
      @Override
      public Sensor call() throws Exception {
        // false keeps the bound query for later re-reads.
        final List<Sensor> _result = __read(_statement, false);
        return _result.isEmpty() ? null : _result.get(0);
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage-collected.
        _statement.release();
      }
    });
    // flatMapMaybe turns each signal into a read; an empty Maybe adds nothing to the stream, so a
    // missing row is skipped instead of raising an error.
    return _invalidations.subscribeOn(_scheduler).unsubscribeOn(_scheduler).observeOn(_scheduler)
        .flatMapMaybe(o -> _maybe);
  }

  // With release the query object is handed back after the cursor closes; the Observable keeps it.
  private List<Sensor> __read(RoomSQLiteQuery _statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfAdvertisedName = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisedName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      // Presized from the row count, so an empty cursor gives an empty list; type and variant come
      // back through the same converters that wrote them.
      final List<Sensor> _result = new ArrayList<Sensor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Sensor(
            _cursor.getString(_cursorIndexOfId),
            __converters.productTypeFromName(_cursor.getString(_cursorIndexOfType)),
            __converters.productVariantFromName(_cursor.getString(_cursorIndexOfVariant)),
            _cursor.getString(_cursorIndexOfManufacturerName),
            _cursor.getString(_cursorIndexOfFirmwareVersion),
            _cursor.getString(_cursorIndexOfSerialNumber),
            _cursor.getString(_cursorIndexOfAdvertisedName),
            _cursor.getString(_cursorIndexOfAddress),
            _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName)));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }
}
