/*
 * Stores and reads Medication rows in `medications` through Room. Writes go through one insertion
 * adapter and one shared delete statement, each run as a transaction on Room's coroutine executor.
 * Every read builds a pooled query, runs it off the caller's coroutine and turns the cursor into
 * Medication objects in __read. The `updated` value is kept as text and converted both ways by the
 * shared Converters instance. Each read path releases its query object once, inside __read, so the
 * query must not be touched after a read completes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvono.model.data.room.Converters;
import com.dalvono.model.data.room.entity.Medication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Maps rows of the `medications` table (id, name, dosage, updated) to Medication.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicationDao_Impl implements MedicationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Medication> __insertionAdapterOfMedication;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMedicationById;

  private final Converters __converters = new Converters();

  public MedicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedication = new EntityInsertionAdapter<Medication>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key; any other id is written
        // as given, and OR REPLACE first removes a row whose key or other unique value conflicts
        // with it.
        return "INSERT OR REPLACE INTO `medications` (`id`,`name`,`dosage`,`updated`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medication value) {
        // Binding positions 1 to 4 follow the column list in the query above; reordering one side
        // without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDosage());
        stmt.bindString(4, __converters.toDateTimeString(value.getUpdated()));
      }
    };
    this.__preparedStmtOfDeleteMedicationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medications WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addMedication(final Medication[] medication, Continuation<? super List<Long>> $completion) {
    // The true flag runs the callable in Room's transaction context; the result list holds one row
    // id per array element, in array order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfMedication.insertAndReturnIdsList(medication);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMedicationById(final long medicationId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is reused across calls, so it is released in finally after the
        // transaction ends, even when the delete throws; the result is the number of rows removed,
        // 0 when no row has that id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMedicationById.acquire();
        _stmt.bindLong(1, medicationId);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMedicationById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMedications(Continuation<? super List<Medication>> $completion) {
    return __list(RoomSQLiteQuery.acquire("SELECT * FROM medications ORDER BY id ASC", 0), $completion);
  }

  @Override
  public Object getMedications(Continuation<? super List<Medication>> $completion) {
    // Same as getAllMedications but without ORDER BY, so rows come back in whatever order SQLite
    // returns them.
    return __list(RoomSQLiteQuery.acquire("SELECT * FROM medications", 0), $completion);
  }

  @Override
  public Object getMedicationById(final long id, Continuation<? super Medication> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM medications WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Medication>() {
      @Override
      public Medication call() throws Exception {
        final List<Medication> _result = __read(_statement);
        // An id with no row yields null rather than an exception.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, $completion);
  }

  // Runs __read on Room's query executor without a transaction and delivers the list to the
  // continuation.
  private Object __list(final RoomSQLiteQuery _statement, Continuation<? super List<Medication>> $completion) {
    return CoroutinesRoom.execute(__db, false, new Callable<List<Medication>>() {
      @Override
      public List<Medication> call() throws Exception {
        return __read(_statement);
      }
    }, $completion);
  }

  // Reads every row, then closes the cursor and hands the query object back.
  private List<Medication> __read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // getCount only presizes the list; an empty table gives an empty list, not null.
      final List<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Medication(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfDosage),
            __converters.toDateTime(_cursor.getString(_cursorIndexOfUpdated))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
