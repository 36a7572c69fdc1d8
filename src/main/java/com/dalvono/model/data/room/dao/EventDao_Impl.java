/*
 * Runs the event queries against the Room database. Inserts and deletes go through
 * CoroutinesRoom.execute, plain reads block the caller's thread, and the observe methods return
 * flows that re-query when their tables change. Every read maps rows through __readEvents and
 * __entityCursorConverter_Event, and the medication reads add a second IN query keyed by
 * medication_id. One-shot reads release their RoomSQLiteQuery after the cursor closes. A flow
 * keeps its statement until its callable is finalized, since every table change re-runs it.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvono.model.data.room.Converters;
import com.dalvono.model.data.room.entity.Event;
import com.dalvono.model.data.room.entity.EventMedication;
import com.dalvono.model.data.room.entity.Medication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Maps rows of the `events` table (eventId, description, category, reminderId, dayTime,
 * medication_id, userId) to Event; EventMedication adds the medication row named by medication_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // A single compiled DELETE statement, reused across calls; acquire hands it out and release
  // returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventByEventId;

  // Turns category and date-time values into the text stored in the table and back.
  private final Converters __converters = new Converters();

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the event id is 0, so SQLite assigns a new row id; any
        // other id is written as given and replaces a conflicting row. For example, id 0 inserts
        // and returns the fresh id, while id 12 takes the place of an existing row with key 12.
        return "INSERT OR REPLACE INTO `events` (`eventId`,`description`,`category`,`reminderId`,`dayTime`,`medication_id`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so description, the converted category and userId must be
        // non-null. reminderId and medicationId may be null and are bound as NULL.
        stmt.bindString(2, value.getDescription());
        stmt.bindString(3, __converters.convertEventCategoryToString(value.getCategory()));
        if (value.getReminderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getReminderId());
        }
        // dayTime is stored as the converter's text, and getEventsByDate compares these strings.
        stmt.bindString(5, __converters.toDateTimeString(value.getEventDateTime()));
        if (value.getMedicationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMedicationId());
        }
        stmt.bindString(7, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteEventByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events where eventId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addEvent(final Event[] event, Continuation<? super List<Long>> $completion) {
    // Runs on Room's transaction dispatcher. All events in the array go into one transaction, so
    // if one fails none are inserted. The returned list holds the row ids in array order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfEvent.insertAndReturnIdsList(event);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEventByEventId(final long eventId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The id is bound onto the shared statement; release in finally returns the statement even
        // when the delete throws. The result is the number of rows removed, 0 when no event has
        // that id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventByEventId.acquire();
        _stmt.bindLong(1, eventId);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEventByEventId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<EventMedication> getEventMedication(final long... eventIds) {
    // The IN query is built and bound before the transaction and released only after it ends.
    final RoomSQLiteQuery _statement = __eventsByIdsQuery(eventIds);
    // Refuses calls made from within a suspending Room transaction's context; this method blocks
    // the calling thread instead.
    __db.assertNotSuspendingTransaction();
    // Events and their medications are read in one transaction, so no write can land between the
    // two queries.
    __db.beginTransaction();
    try {
      final List<EventMedication> _result = __readEventMedications(_statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      _statement.release();
    }
  }

  @Override
  public Flow<List<EventMedication>> observeEventMedicationById(final long[] eventIds) {
    // The statement is built once and reused by every re-run of the flow.
    final RoomSQLiteQuery _statement = __eventsByIdsQuery(eventIds);
    // Re-runs when either medications or events changes, because a medication's name and dosage
    // appear in the result.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"medications","events"}, new Callable<List<EventMedication>>() {
      @Override
      public List<EventMedication> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<EventMedication> _result = __readEventMedications(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Event> getEventsByUserId(final String userId) {
    // A single query with no transaction; __readEvents releases the statement after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE userId = ?", 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    return __readEvents(_statement, true);
  }

  @Override
  public Event getEventIdByReminderId(final long reminderId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE reminderId = ?", 1);
    _statement.bindLong(1, reminderId);
    __db.assertNotSuspendingTransaction();
    // With several events on one reminder, the query has no ORDER BY, so SQLite decides which
    // comes first. When nothing matches, the method returns null.
    final List<Event> _result = __readEvents(_statement, true);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Event> getEventsByDate(final String userId, final DateTime startDateTime,
      final DateTime endDateTime) {
    // Both bounds are inclusive and compared as converter text, so the range and the ascending
    // order are correct only if that text sorts in time order. A bound that converts to null binds
    // NULL, and a comparison with NULL matches no row, giving an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events Where dayTime >= ? AND dayTime <=  ? AND userId = ? ORDER BY dayTime ASC", 3);
    __bindDateTime(_statement, 1, startDateTime);
    __bindDateTime(_statement, 2, endDateTime);
    _statement.bindString(3, userId);
    __db.assertNotSuspendingTransaction();
    return __readEvents(_statement, true);
  }

  @Override
  public Event getEventById(final long eventId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE eventId = ?", 1);
    _statement.bindLong(1, eventId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Event> _result = __readEvents(_statement, true);
      __db.setTransactionSuccessful();
      // Returns null when no event has the id.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Event>> observeEvents(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE userId = ?", 1);
    _statement.bindString(1, userId);
    // Watches only the events table. The statement is read without release because each change
    // re-runs the callable with the same statement.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"events"}, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Event> _result = __readEvents(_statement, false);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One placeholder per id: SELECT * FROM events WHERE eventId in (?,?,…)
  private RoomSQLiteQuery __eventsByIdsQuery(final long[] eventIds) {
    // For example, three ids give in (?,?,?) bound at positions 1, 2 and 3. An empty array gives
    // in (), which SQLite accepts and which matches nothing, so the result is an empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM events WHERE eventId in (");
    final int _inputSize = eventIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (long _item : eventIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return _statement;
  }

  // Binds NULL wherever the converter yields null for the DateTime.
  private void __bindDateTime(RoomSQLiteQuery _statement, int _argIndex, DateTime value) {
    final String _tmp = __converters.toDateTimeString(value);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
  }

  // Reads all rows; with release the query object is handed back after the cursor closes (one-shot
  // queries), without it the statement stays alive for a flow's later re-runs.
  private List<Event> __readEvents(RoomSQLiteQuery _statement, boolean release) {
    // The cursor is closed in finally even when mapping a row throws; the row count sizes the list
    // up front.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Event(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  // Events first, then the medications they name, in one IN query.
  private List<EventMedication> __readEventMedications(RoomSQLiteQuery _statement) {
    // Read without release, because the caller owns the statement and decides when to release it.
    final List<Event> _events = __readEvents(_statement, false);
    final HashMap<Long, Medication> _medications = new HashMap<Long, Medication>();
    final List<Long> _medicationIds = new ArrayList<Long>();
    for (Event _event : _events) {
      // Events without a medication add no id; when none has one, the second query is skipped
      // entirely.
      if (_event.getMedicationId() != null) {
        _medicationIds.add(_event.getMedicationId());
      }
    }
    if (!_medicationIds.isEmpty()) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`name`,`dosage`,`updated` FROM `medications` WHERE `id` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _medicationIds.size());
      _stringBuilder.append(")");
      // Ids can repeat when several events share a medication. IN treats repeats as one value, and
      // the map keeps one Medication per id.
      final RoomSQLiteQuery _medicationQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _medicationIds.size());
      int _argIndex = 1;
      for (Long _id : _medicationIds) {
        _medicationQuery.bindLong(_argIndex, _id);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _medicationQuery, false, null);
      try {
        while (_cursor.moveToNext()) {
          // Columns are read by position, matching the explicit select list. A NULL updated value
          // is passed to the converter as null.
          final Medication _medication = new Medication(
              _cursor.getLong(0),
              _cursor.getString(1),
              _cursor.getString(2),
              __converters.toDateTime(_cursor.isNull(3) ? null : _cursor.getString(3)));
          _medications.put(_medication.getId(), _medication);
        }
      } finally {
        _cursor.close();
        _medicationQuery.release();
      }
    }
    final List<EventMedication> _result = new ArrayList<EventMedication>(_events.size());
    for (Event _event : _events) {
      // An event whose medication_id has no row in medications keeps its place with a null
      // Medication, and the result follows the order of the events.
      final Medication _medication = _event.getMedicationId() == null ? null : _medications.get(_event.getMedicationId());
      _result.add(new EventMedication(_event, _medication));
    }
    return _result;
  }

  private Event __entityCursorConverter_Event(Cursor cursor) {
    // Column indices are looked up by name for every row, which works with SELECT *. A missing
    // column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
    final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(cursor, "reminderId");
    final int _cursorIndexOfEventDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dayTime");
    final int _cursorIndexOfMedicationId = CursorUtil.getColumnIndexOrThrow(cursor, "medication_id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    return new Event(
        cursor.getLong(_cursorIndexOfId),
        cursor.getString(_cursorIndexOfDescription),
        __converters.convertEventCategoryFromString(cursor.getString(_cursorIndexOfCategory)),
        cursor.isNull(_cursorIndexOfReminderId) ? null : cursor.getLong(_cursorIndexOfReminderId),
        __converters.toDateTime(cursor.getString(_cursorIndexOfEventDateTime)),
        cursor.isNull(_cursorIndexOfMedicationId) ? null : cursor.getLong(_cursorIndexOfMedicationId),
        cursor.getString(_cursorIndexOfUserId));
  }
}
