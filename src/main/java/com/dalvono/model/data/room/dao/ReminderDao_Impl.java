/*
 * Stores, reads and watches Reminder rows in `reminders` through Room. Inserts and deletes run as
 * transactions on Room's coroutine executor. One-shot reads and the two observing Flows all map
 * cursors through __read, which converts `startTime` text with the shared Converters, reads
 * `recurring` back from 0 or 1 and keeps `repeat` and `duration` nullable. One-shot reads release
 * their pooled query inside __read, while each Flow keeps its query for repeated runs and releases
 * it only when its callable is finalized.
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
import com.dalvono.model.data.room.entity.Reminder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Maps rows of the `reminders` table (reminderId, medicationName, medicationDosage, startTime,
 * recurring, repeat, duration, userId) to Reminder.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminderById;

  private final Converters __converters = new Converters();

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so the database assigns the key; nonzero ids go in as
        // given, and OR REPLACE first removes any row they conflict with.
        return "INSERT OR REPLACE INTO `reminders` (`reminderId`,`medicationName`,`medicationDosage`,`startTime`,`recurring`,`repeat`,`duration`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getMedicationName());
        stmt.bindString(3, value.getMedicationDosage());
        stmt.bindString(4, __converters.toDateTimeString(value.getStartTime()));
        // The boolean is stored as 1 or 0; __read turns any nonzero value back into true, so a
        // stored 2 would also read as true.
        stmt.bindLong(5, value.getRecurring() ? 1 : 0);
        // A null repeat or duration is bound as SQL NULL instead of being unboxed, which would
        // throw on null; __read maps NULL back to null.
        if (value.getRepeat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRepeat());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        stmt.bindString(8, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteReminderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminders WHERE reminderId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addReminder(final Reminder[] reminder, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per array element, in order, all written in one transaction, so an
          // exception before setTransactionSuccessful leaves none of them stored.
          List<Long> _result = __insertionAdapterOfReminder.insertAndReturnIdsList(reminder);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteReminderById(final long reminderId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in finally after it; the result counts
        // deleted rows, 0 for an unknown id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminderById.acquire();
        _stmt.bindLong(1, reminderId);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReminderById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getReminders(Continuation<? super List<Reminder>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminders ORDER BY reminderId ASC", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        // true: this query is used once, so __read hands it back to the pool.
        return __read(_statement, true);
      }
    }, $completion);
  }

  @Override
  public Object getReminderById(final long reminderId, Continuation<? super Reminder> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminders WHERE reminderId = ?", 1);
    _statement.bindLong(1, reminderId);
    return CoroutinesRoom.execute(__db, false, new Callable<Reminder>() {
      @Override
      public Reminder call() throws Exception {
        final List<Reminder> _result = __read(_statement, true);
        // A missing id yields null.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, $completion);
  }

  @Override
  public Flow<List<Reminder>> observeRemindersByUserId(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminders WHERE userId = ? ORDER BY reminderId ASC", 1);
    // The user id is bound once here and stays bound for every re-run of the Flow.
    _statement.bindString(1, userId);
    return __flow(_statement);
  }

  @Override
  public Flow<List<Reminder>> observeReminders() {
    // Unordered, and not filtered by user.
    return __flow(RoomSQLiteQuery.acquire("SELECT * FROM reminders", 0));
  }

  private Flow<List<Reminder>> __flow(final RoomSQLiteQuery _statement) {
    // The Flow re-runs the query whenever Room reports that `reminders` changed, emitting a fresh
    // list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"reminders"}, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        // false keeps the query object alive, since the same bound statement is run again on each
        // change.
        return __read(_statement, false);
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, after the Flow
        // can no longer re-run it.
        _statement.release();
      }
    });
  }

  // With release the query object is handed back after the cursor closes; flows keep it.
  private List<Reminder> __read(RoomSQLiteQuery _statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfMedicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationName");
      final int _cursorIndexOfMedicationDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationDosage");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // An empty result gives an empty list; column indices are looked up once per run, and
      // getColumnIndexOrThrow fails if a column is missing.
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Reminder(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfMedicationName),
            _cursor.getString(_cursorIndexOfMedicationDosage),
            __converters.toDateTime(_cursor.getString(_cursorIndexOfStartTime)),
            _cursor.getInt(_cursorIndexOfRecurring) != 0,
            _cursor.isNull(_cursorIndexOfRepeat) ? null : _cursor.getInt(_cursorIndexOfRepeat),
            _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getInt(_cursorIndexOfDuration),
            _cursor.getString(_cursorIndexOfUserId)));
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
