/*
 * Stores and reads User records in the users table of a Room database, mapping each User field to
 * one of 21 columns and back. Writes go through an insert-or-replace adapter, an update adapter
 * keyed on id and a shared delete statement, and each runs inside a transaction on Room's
 * coroutine executor. Reads either run once as suspending calls or become Flows that re-run their
 * query whenever the users table changes. Every read rebuilds Users from the same columns, and one
 * Converters instance turns dates, the temperature type and condition, and the session set into
 * strings and back. Boolean fields are written as 1 or 0, and any nonzero value reads back as
 * true.
 */
package com.dalvono.model.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvono.model.data.entity.TemperatureCondition;
import com.dalvono.model.data.room.Converters;
import com.dalvono.model.data.room.entity.User;
import com.dalvono.util.TemperatureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Implements UserDao over a single RoomDatabase. The constructor only prepares the three write
 * helpers, and every public method wraps its SQL in a Callable that Room runs later. Suspending
 * methods hand that Callable to CoroutinesRoom.execute, and Flow methods hand it to
 * CoroutinesRoom.createFlow.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every adapter, shared statement and query runs against. Writes also use it
  // to begin and end their transactions, so all work here shares one connection pool and one
  // invalidation tracker.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for users, and binds one User into it per insert call
  // through the bind override below.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Holds the UPDATE statement for users. It binds all 21 columns plus the id used in the WHERE
  // clause, and handle runs it for a single User.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // The compiled delete-by-id statement, reused between calls. Each acquire must be paired with a
  // release, and deleteUser does this in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // The single Converters instance used by every bind and every read. It is created by the field
  // initializer, which runs before the constructor body, so it exists before any adapter can bind
  // a User.
  private final Converters __converters = new Converters();

  // Builds the helpers but runs no SQL. Each anonymous subclass supplies its SQL text through
  // createQuery, which the helper calls when it needs the statement, so a bad query string only
  // shows up on first use.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes placeholder numbers 1 to 21, and bind below must use
        // the same order. OR REPLACE means that a new row clashing with an existing row on a
        // uniqueness constraint removes the old row before this one is written, so insert also
        // serves to overwrite a stored user.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`age`,`gender`,`photo`,`birthday`,`updated`,`temperatureHigh`,`temperatureModerate`,`temperatureType`,`showFeverAlerts`,`sensorId`,`sensorFirmwareVersion`,`sensorAlive`,`debugMode`,`connected`,`firstConnected`,`sessions`,`deleted`,`temperatureCondition`,`isConnectionUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Age is a nullable Long, so the else branch unboxes it for bindLong; the null check must
        // come first.
        if (value.getAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoto());
        }
        // Birthday is not bound directly. Converters.toDateString turns it into text, and the
        // result, not the original field, decides between NULL and a string, so this column's
        // format depends entirely on that converter.
        final String _tmp = __converters.toDateString(value.getBirthday());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The updated timestamp goes through toDateTimeString. The reads call toDateTime on the
        // same column, so the two converters must stay inverses for values to survive a round
        // trip.
        final String _tmp_1 = __converters.toDateTimeString(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The Float thresholds are widened to double for bindDouble. For example, 38.5f binds as
        // 38.5, and getFloat on read narrows it back to 38.5f.
        if (value.getTemperatureHigh() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTemperatureHigh());
        }
        if (value.getTemperatureModerate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTemperatureModerate());
        }
        // The TemperatureType is stored as the text returned by convertTemperatureTypeToString. It
        // is read back with convertTemperatureTypeFromString, so changing the text a type maps to
        // changes how existing rows decode.
        final String _tmp_2 = __converters.convertTemperatureTypeToString(value.getTemperatureType());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Boolean fields have no null branch: true binds 1 and false binds 0. For example, a User
        // with fever alerts on writes 1 to slot 11. The reads and the deleted = 0 and deleted = 1
        // filters depend on this 1/0 encoding.
        final int _tmp_3 = value.getShowFeverAlerts() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getSensorId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSensorId());
        }
        if (value.getSensorFirmwareVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSensorFirmwareVersion());
        }
        final int _tmp_4 = value.getSensorAlive() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5 = value.getDebugMode() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getConnected() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // firstConnected reuses the same DateTime converter as updated, so the two columns share
        // one text format.
        final String _tmp_7 = __converters.toDateTimeString(value.getFirstConnected());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        // The whole session set is packed into one text column by convertSetToString. The reads
        // unpack it with convertStringToSet, so sessions are stored as a single value rather than
        // as rows.
        final String _tmp_8 = __converters.convertSetToString(value.getSessions());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final int _tmp_9 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        // The TemperatureCondition is stored as converter text in slot 20, the same way the
        // temperature type is stored.
        final String _tmp_10 = __converters.convertTemperatureConditionToString(value.getTemperatureCondition());
        if (_tmp_10 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_10);
        }
        // isConnectionUser fills the last placeholder, 21. getCurrentConnectionUser selects rows
        // where this column equals 1.
        final int _tmp_11 = value.isConnectionUser() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Sets all 21 columns, id included, for the row whose id matches placeholder 22. OR
        // REPLACE means that new values clashing with a uniqueness constraint on another row
        // remove that other row instead of failing.
        return "UPDATE OR REPLACE `users` SET `id` = ?,`name` = ?,`age` = ?,`gender` = ?,`photo` = ?,`birthday` = ?,`updated` = ?,`temperatureHigh` = ?,`temperatureModerate` = ?,`temperatureType` = ?,`showFeverAlerts` = ?,`sensorId` = ?,`sensorFirmwareVersion` = ?,`sensorAlive` = ?,`debugMode` = ?,`connected` = ?,`firstConnected` = ?,`sessions` = ?,`deleted` = ?,`temperatureCondition` = ?,`isConnectionUser` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoto());
        }
        final String _tmp = __converters.toDateString(value.getBirthday());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __converters.toDateTimeString(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getTemperatureHigh() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTemperatureHigh());
        }
        if (value.getTemperatureModerate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTemperatureModerate());
        }
        final String _tmp_2 = __converters.convertTemperatureTypeToString(value.getTemperatureType());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final int _tmp_3 = value.getShowFeverAlerts() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getSensorId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSensorId());
        }
        if (value.getSensorFirmwareVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSensorFirmwareVersion());
        }
        final int _tmp_4 = value.getSensorAlive() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5 = value.getDebugMode() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getConnected() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        final String _tmp_7 = __converters.toDateTimeString(value.getFirstConnected());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        final String _tmp_8 = __converters.convertSetToString(value.getSessions());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final int _tmp_9 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        final String _tmp_10 = __converters.convertTemperatureConditionToString(value.getTemperatureCondition());
        if (_tmp_10 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_10);
        }
        final int _tmp_11 = value.isConnectionUser() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        // Slot 22 is the WHERE id. It is the same id already bound at slot 1, so the update can
        // only rewrite the row that already has this User's id. A null id binds NULL, and since id
        // = NULL is never true in SQL, no row is matched.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
    // A shared statement with one placeholder, bound per call in deleteUser. Unlike the readers,
    // it physically removes the row rather than setting the deleted flag.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes one User and suspends until done. Passing true to CoroutinesRoom.execute makes Room run
  // the Callable on its transaction executor. The method's result is Unit, delivered through the
  // Continuation.
  @Override
  public Object insert(final User user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wraps the insert in an explicit transaction, so the bind and execute happen as one unit.
        // The finally block ensures the transaction is always ended.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          // Runs only if insert returned normally. If binding or executing throws, this line is
          // skipped, and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on both paths: it commits if setTransactionSuccessful ran and
          // rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row that matches user.getId(). handle binds the 22 placeholders and
  // returns the number of changed rows, which is dropped here. A User with no matching row
  // therefore changes nothing and raises no error.
  @Override
  public Object updateUser(final User user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row with the given id inside a transaction, suspending until it finishes. Rows
  // removed this way vanish from both getUsers and getDeletedUsers, because neither query can see
  // them any more.
  @Override
  public Object deleteUser(final String userId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. The release in the finally block below returns it
        // so the next deleteUser call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        int _argIndex = 1;
        // Placeholder 1 receives the id. A null id binds NULL, which matches no row, so the call
        // finishes without deleting anything.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // Binding happens before the transaction begins. Only the execute step sits inside the try
        // block that commits or rolls back.
        __db.beginTransaction();
        try {
          // Runs the DELETE. It returns the number of removed rows, which is ignored, so deleting
          // an unknown id looks the same as a successful delete.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after endTransaction, so the shared statement is released even when the delete or
          // the commit throws.
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every row whose deleted flag is 0, read once and suspending until done. Rows marked
  // deleted are left out; getDeletedUsers returns those.
  @Override
  public Object getUsers(Continuation<? super List<User>> $completion) {
    // Filters on deleted = 0, which relies on the bind methods storing false as 0.
    final String _sql = "SELECT * FROM users WHERE deleted = 0";
    // Takes a query with zero arguments from Room's pool at call time, before the Callable runs.
    // The finally block returns it after the single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means no transaction wrapper; the Callable runs as a plain read on Room's
    // query executor.
    return CoroutinesRoom.execute(__db, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Runs the query without copying the cursor into memory first and without a cancellation
        // signal. The try block guarantees that the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the row loop, so the mapping does
          // not depend on the column order that SELECT * returns. A column missing from the table
          // throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfTemperatureHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureHigh");
          final int _cursorIndexOfTemperatureModerate = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureModerate");
          final int _cursorIndexOfTemperatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureType");
          final int _cursorIndexOfShowFeverAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showFeverAlerts");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfSensorFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFirmwareVersion");
          final int _cursorIndexOfSensorAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAlive");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "debugMode");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFirstConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnected");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTemperatureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureCondition");
          final int _cursorIndexOfIsConnectionUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectionUser");
          // Sizes the list to the row count up front. An empty table yields an empty list, never
          // null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          // A new cursor sits before the first row, so the first moveToNext lands on row one, and
          // the loop ends when it returns false.
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpId;
            // Every nullable column is tested with isNull before it is read, so a NULL in the
            // table becomes null in the User instead of being read through a typed getter.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            // The birthday text is read raw, with NULL kept as null, and then handed to
            // Converters.toDate. What a null or malformed string becomes depends on that
            // converter.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday);
            }
            final LocalDate _tmpBirthday;
            _tmpBirthday = __converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
            }
            final DateTime _tmpUpdated;
            _tmpUpdated = __converters.toDateTime(_tmp_1);
            // Thresholds are read with getFloat, narrowing the double written by bindDouble back
            // to the Float field type.
            final Float _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getFloat(_cursorIndexOfTemperatureHigh);
            }
            final Float _tmpTemperatureModerate;
            if (_cursor.isNull(_cursorIndexOfTemperatureModerate)) {
              _tmpTemperatureModerate = null;
            } else {
              _tmpTemperatureModerate = _cursor.getFloat(_cursorIndexOfTemperatureModerate);
            }
            // The temperature type is decoded from its stored text by
            // convertTemperatureTypeFromString, and a NULL column passes null to it.
            final TemperatureType _tmpTemperatureType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperatureType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperatureType);
            }
            _tmpTemperatureType = __converters.convertTemperatureTypeFromString(_tmp_2);
            // Boolean columns are read with getInt and no null test, then mapped to true for any
            // nonzero value. For example, 1 gives true, 0 gives false and 2 also gives true.
            final boolean _tmpShowFeverAlerts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFeverAlerts);
            _tmpShowFeverAlerts = _tmp_3 != 0;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpSensorFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfSensorFirmwareVersion)) {
              _tmpSensorFirmwareVersion = null;
            } else {
              _tmpSensorFirmwareVersion = _cursor.getString(_cursorIndexOfSensorFirmwareVersion);
            }
            final boolean _tmpSensorAlive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorAlive);
            _tmpSensorAlive = _tmp_4 != 0;
            final boolean _tmpDebugMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDebugMode);
            _tmpDebugMode = _tmp_5 != 0;
            final boolean _tmpConnected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnected);
            _tmpConnected = _tmp_6 != 0;
            final DateTime _tmpFirstConnected;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirstConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirstConnected);
            }
            _tmpFirstConnected = __converters.toDateTime(_tmp_7);
            // Sessions are unpacked from one text column into a Set by convertStringToSet, which
            // reverses convertSetToString from the bind methods.
            final Set<String> _tmpSessions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSessions);
            }
            _tmpSessions = __converters.convertStringToSet(_tmp_8);
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final TemperatureCondition _tmpTemperatureCondition;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTemperatureCondition)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTemperatureCondition);
            }
            _tmpTemperatureCondition = __converters.convertTemperatureConditionFromString(_tmp_10);
            final boolean _tmpIsConnectionUser;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsConnectionUser);
            _tmpIsConnectionUser = _tmp_11 != 0;
            // Passes all 21 values to User by position. Two String columns swapped here would
            // still compile but would put values into the wrong fields, so the order must track
            // the User constructor.
            _item = new User(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpPhoto,_tmpBirthday,_tmpUpdated,_tmpTemperatureHigh,_tmpTemperatureModerate,_tmpTemperatureType,_tmpShowFeverAlerts,_tmpSensorId,_tmpSensorFirmwareVersion,_tmpSensorAlive,_tmpDebugMode,_tmpConnected,_tmpFirstConnected,_tmpSessions,_tmpDeleted,_tmpTemperatureCondition,_tmpIsConnectionUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query in finally, whether mapping succeeds or
          // throws. After this the statement cannot be used again by this Callable.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same mapping as getUsers, but it selects only rows whose deleted flag is exactly 1. A row
  // holding another nonzero value, such as 2, maps to deleted true yet is matched by neither this
  // query nor the deleted = 0 one.
  @Override
  public Object getDeletedUsers(Continuation<? super List<User>> $completion) {
    // Exact match on 1, which matches what the bind methods write for a true deleted flag.
    final String _sql = "SELECT * FROM users WHERE deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfTemperatureHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureHigh");
          final int _cursorIndexOfTemperatureModerate = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureModerate");
          final int _cursorIndexOfTemperatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureType");
          final int _cursorIndexOfShowFeverAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showFeverAlerts");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfSensorFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFirmwareVersion");
          final int _cursorIndexOfSensorAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAlive");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "debugMode");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFirstConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnected");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTemperatureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureCondition");
          final int _cursorIndexOfIsConnectionUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectionUser");
          // Pre-sized list again. When nothing is marked deleted, an empty list is returned.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday);
            }
            final LocalDate _tmpBirthday;
            _tmpBirthday = __converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
            }
            final DateTime _tmpUpdated;
            _tmpUpdated = __converters.toDateTime(_tmp_1);
            final Float _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getFloat(_cursorIndexOfTemperatureHigh);
            }
            final Float _tmpTemperatureModerate;
            if (_cursor.isNull(_cursorIndexOfTemperatureModerate)) {
              _tmpTemperatureModerate = null;
            } else {
              _tmpTemperatureModerate = _cursor.getFloat(_cursorIndexOfTemperatureModerate);
            }
            final TemperatureType _tmpTemperatureType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperatureType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperatureType);
            }
            _tmpTemperatureType = __converters.convertTemperatureTypeFromString(_tmp_2);
            final boolean _tmpShowFeverAlerts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFeverAlerts);
            _tmpShowFeverAlerts = _tmp_3 != 0;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpSensorFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfSensorFirmwareVersion)) {
              _tmpSensorFirmwareVersion = null;
            } else {
              _tmpSensorFirmwareVersion = _cursor.getString(_cursorIndexOfSensorFirmwareVersion);
            }
            final boolean _tmpSensorAlive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorAlive);
            _tmpSensorAlive = _tmp_4 != 0;
            final boolean _tmpDebugMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDebugMode);
            _tmpDebugMode = _tmp_5 != 0;
            final boolean _tmpConnected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnected);
            _tmpConnected = _tmp_6 != 0;
            final DateTime _tmpFirstConnected;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirstConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirstConnected);
            }
            _tmpFirstConnected = __converters.toDateTime(_tmp_7);
            final Set<String> _tmpSessions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSessions);
            }
            _tmpSessions = __converters.convertStringToSet(_tmp_8);
            final boolean _tmpDeleted;
            final int _tmp_9;
            // The deleted column is read back even though the WHERE clause already forces it to 1,
            // so every User in this list has deleted true.
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final TemperatureCondition _tmpTemperatureCondition;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTemperatureCondition)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTemperatureCondition);
            }
            _tmpTemperatureCondition = __converters.convertTemperatureConditionFromString(_tmp_10);
            final boolean _tmpIsConnectionUser;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsConnectionUser);
            _tmpIsConnectionUser = _tmp_11 != 0;
            _item = new User(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpPhoto,_tmpBirthday,_tmpUpdated,_tmpTemperatureHigh,_tmpTemperatureModerate,_tmpTemperatureType,_tmpShowFeverAlerts,_tmpSensorId,_tmpSensorFirmwareVersion,_tmpSensorAlive,_tmpDebugMode,_tmpConnected,_tmpFirstConnected,_tmpSessions,_tmpDeleted,_tmpTemperatureCondition,_tmpIsConnectionUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Releases the pooled query after this single read, as in getUsers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one row by id and suspends until it is read. It has no deleted filter, so a
  // soft-deleted user is still returned, with its deleted flag true. A missing id or a null
  // argument produces null.
  @Override
  public Object getUserById(final String userId, Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    // Acquires a pooled query with one argument slot and binds it immediately, so the id is fixed
    // when the method is called, not when the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the result is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfTemperatureHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureHigh");
          final int _cursorIndexOfTemperatureModerate = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureModerate");
          final int _cursorIndexOfTemperatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureType");
          final int _cursorIndexOfShowFeverAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showFeverAlerts");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfSensorFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFirmwareVersion");
          final int _cursorIndexOfSensorAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAlive");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "debugMode");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFirstConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnected");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTemperatureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureCondition");
          final int _cursorIndexOfIsConnectionUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectionUser");
          final User _result;
          // Only the first row is mapped. If several rows shared the id, the rest would be
          // ignored, because the cursor never moves past row one.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday);
            }
            final LocalDate _tmpBirthday;
            _tmpBirthday = __converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
            }
            final DateTime _tmpUpdated;
            _tmpUpdated = __converters.toDateTime(_tmp_1);
            final Float _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getFloat(_cursorIndexOfTemperatureHigh);
            }
            final Float _tmpTemperatureModerate;
            if (_cursor.isNull(_cursorIndexOfTemperatureModerate)) {
              _tmpTemperatureModerate = null;
            } else {
              _tmpTemperatureModerate = _cursor.getFloat(_cursorIndexOfTemperatureModerate);
            }
            final TemperatureType _tmpTemperatureType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperatureType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperatureType);
            }
            _tmpTemperatureType = __converters.convertTemperatureTypeFromString(_tmp_2);
            final boolean _tmpShowFeverAlerts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFeverAlerts);
            _tmpShowFeverAlerts = _tmp_3 != 0;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpSensorFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfSensorFirmwareVersion)) {
              _tmpSensorFirmwareVersion = null;
            } else {
              _tmpSensorFirmwareVersion = _cursor.getString(_cursorIndexOfSensorFirmwareVersion);
            }
            final boolean _tmpSensorAlive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorAlive);
            _tmpSensorAlive = _tmp_4 != 0;
            final boolean _tmpDebugMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDebugMode);
            _tmpDebugMode = _tmp_5 != 0;
            final boolean _tmpConnected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnected);
            _tmpConnected = _tmp_6 != 0;
            final DateTime _tmpFirstConnected;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirstConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirstConnected);
            }
            _tmpFirstConnected = __converters.toDateTime(_tmp_7);
            final Set<String> _tmpSessions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSessions);
            }
            _tmpSessions = __converters.convertStringToSet(_tmp_8);
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final TemperatureCondition _tmpTemperatureCondition;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTemperatureCondition)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTemperatureCondition);
            }
            _tmpTemperatureCondition = __converters.convertTemperatureConditionFromString(_tmp_10);
            final boolean _tmpIsConnectionUser;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsConnectionUser);
            _tmpIsConnectionUser = _tmp_11 != 0;
            _result = new User(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpPhoto,_tmpBirthday,_tmpUpdated,_tmpTemperatureHigh,_tmpTemperatureModerate,_tmpTemperatureType,_tmpShowFeverAlerts,_tmpSensorId,_tmpSensorFirmwareVersion,_tmpSensorAlive,_tmpDebugMode,_tmpConnected,_tmpFirstConnected,_tmpSessions,_tmpDeleted,_tmpTemperatureCondition,_tmpIsConnectionUser);
          } else {
            // No matching row means null rather than an exception, so callers must handle a
            // missing user.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released here, because this Callable runs
          // only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that re-runs the lookup whenever the users table is invalidated. It emits the
  // current User, or null when the id is absent or the row has been soft-deleted.
  @Override
  public Flow<User> observeUser(final String userId) {
    final String _sql = "SELECT * FROM users WHERE id = ? AND deleted = 0";
    // Acquired and bound once, then shared by every run of the Flow's Callable, so it is not
    // released after each query. The finalize override releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Passing the users table name tells Room which table changes trigger a fresh emission. Writes
    // through insert, updateUser and deleteUser all invalidate it, so observers see them.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfTemperatureHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureHigh");
          final int _cursorIndexOfTemperatureModerate = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureModerate");
          final int _cursorIndexOfTemperatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureType");
          final int _cursorIndexOfShowFeverAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showFeverAlerts");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfSensorFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFirmwareVersion");
          final int _cursorIndexOfSensorAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAlive");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "debugMode");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFirstConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnected");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTemperatureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureCondition");
          final int _cursorIndexOfIsConnectionUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectionUser");
          final User _result;
          // As in getUserById, only the first matching row is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday);
            }
            final LocalDate _tmpBirthday;
            _tmpBirthday = __converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
            }
            final DateTime _tmpUpdated;
            _tmpUpdated = __converters.toDateTime(_tmp_1);
            final Float _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getFloat(_cursorIndexOfTemperatureHigh);
            }
            final Float _tmpTemperatureModerate;
            if (_cursor.isNull(_cursorIndexOfTemperatureModerate)) {
              _tmpTemperatureModerate = null;
            } else {
              _tmpTemperatureModerate = _cursor.getFloat(_cursorIndexOfTemperatureModerate);
            }
            final TemperatureType _tmpTemperatureType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperatureType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperatureType);
            }
            _tmpTemperatureType = __converters.convertTemperatureTypeFromString(_tmp_2);
            final boolean _tmpShowFeverAlerts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFeverAlerts);
            _tmpShowFeverAlerts = _tmp_3 != 0;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpSensorFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfSensorFirmwareVersion)) {
              _tmpSensorFirmwareVersion = null;
            } else {
              _tmpSensorFirmwareVersion = _cursor.getString(_cursorIndexOfSensorFirmwareVersion);
            }
            final boolean _tmpSensorAlive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorAlive);
            _tmpSensorAlive = _tmp_4 != 0;
            final boolean _tmpDebugMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDebugMode);
            _tmpDebugMode = _tmp_5 != 0;
            final boolean _tmpConnected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnected);
            _tmpConnected = _tmp_6 != 0;
            final DateTime _tmpFirstConnected;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirstConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirstConnected);
            }
            _tmpFirstConnected = __converters.toDateTime(_tmp_7);
            final Set<String> _tmpSessions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSessions);
            }
            _tmpSessions = __converters.convertStringToSet(_tmp_8);
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final TemperatureCondition _tmpTemperatureCondition;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTemperatureCondition)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTemperatureCondition);
            }
            _tmpTemperatureCondition = __converters.convertTemperatureConditionFromString(_tmp_10);
            final boolean _tmpIsConnectionUser;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsConnectionUser);
            _tmpIsConnectionUser = _tmp_11 != 0;
            _result = new User(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpPhoto,_tmpBirthday,_tmpUpdated,_tmpTemperatureHigh,_tmpTemperatureModerate,_tmpTemperatureType,_tmpShowFeverAlerts,_tmpSensorId,_tmpSensorFirmwareVersion,_tmpSensorAlive,_tmpDebugMode,_tmpConnected,_tmpFirstConnected,_tmpSessions,_tmpDeleted,_tmpTemperatureCondition,_tmpIsConnectionUser);
          } else {
            // Emits null while the user is missing or has deleted = 1, and emits a User again once
            // a matching live row appears.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for later emissions, so
          // it is not released here.
          _cursor.close();
        }
      }

      // Returns the shared query to Room's pool only when this Callable object is finalized, which
      // ties the statement's lifetime to the Flow that holds the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one row flagged as the connection user, or null when none is flagged, suspending until
  // read. It has no deleted filter, so a soft-deleted row can be returned.
  @Override
  public Object getCurrentConnectionUser(Continuation<? super User> $completion) {
    // SQLite treats == the same as =. Without an ORDER BY, if several rows are flagged, LIMIT 1
    // returns whichever row SQLite produces first.
    final String _sql = "SELECT * FROM users WHERE isConnectionUser == 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfTemperatureHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureHigh");
          final int _cursorIndexOfTemperatureModerate = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureModerate");
          final int _cursorIndexOfTemperatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureType");
          final int _cursorIndexOfShowFeverAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showFeverAlerts");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfSensorFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFirmwareVersion");
          final int _cursorIndexOfSensorAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAlive");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "debugMode");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFirstConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnected");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTemperatureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureCondition");
          final int _cursorIndexOfIsConnectionUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectionUser");
          final User _result;
          // LIMIT 1 means at most one row exists, so moveToFirst alone decides between a User and
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday);
            }
            final LocalDate _tmpBirthday;
            _tmpBirthday = __converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
            }
            final DateTime _tmpUpdated;
            _tmpUpdated = __converters.toDateTime(_tmp_1);
            final Float _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getFloat(_cursorIndexOfTemperatureHigh);
            }
            final Float _tmpTemperatureModerate;
            if (_cursor.isNull(_cursorIndexOfTemperatureModerate)) {
              _tmpTemperatureModerate = null;
            } else {
              _tmpTemperatureModerate = _cursor.getFloat(_cursorIndexOfTemperatureModerate);
            }
            final TemperatureType _tmpTemperatureType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperatureType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperatureType);
            }
            // Decodes the temperature type the same way as the other readers, so all queries agree
            // on how the stored text maps to TemperatureType.
            _tmpTemperatureType = __converters.convertTemperatureTypeFromString(_tmp_2);
            final boolean _tmpShowFeverAlerts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFeverAlerts);
            _tmpShowFeverAlerts = _tmp_3 != 0;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpSensorFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfSensorFirmwareVersion)) {
              _tmpSensorFirmwareVersion = null;
            } else {
              _tmpSensorFirmwareVersion = _cursor.getString(_cursorIndexOfSensorFirmwareVersion);
            }
            final boolean _tmpSensorAlive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorAlive);
            _tmpSensorAlive = _tmp_4 != 0;
            final boolean _tmpDebugMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDebugMode);
            _tmpDebugMode = _tmp_5 != 0;
            final boolean _tmpConnected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnected);
            _tmpConnected = _tmp_6 != 0;
            final DateTime _tmpFirstConnected;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirstConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirstConnected);
            }
            _tmpFirstConnected = __converters.toDateTime(_tmp_7);
            final Set<String> _tmpSessions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSessions);
            }
            _tmpSessions = __converters.convertStringToSet(_tmp_8);
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final TemperatureCondition _tmpTemperatureCondition;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTemperatureCondition)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTemperatureCondition);
            }
            _tmpTemperatureCondition = __converters.convertTemperatureConditionFromString(_tmp_10);
            final boolean _tmpIsConnectionUser;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsConnectionUser);
            _tmpIsConnectionUser = _tmp_11 != 0;
            _result = new User(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpPhoto,_tmpBirthday,_tmpUpdated,_tmpTemperatureHigh,_tmpTemperatureModerate,_tmpTemperatureType,_tmpShowFeverAlerts,_tmpSensorId,_tmpSensorFirmwareVersion,_tmpSensorAlive,_tmpDebugMode,_tmpConnected,_tmpFirstConnected,_tmpSessions,_tmpDeleted,_tmpTemperatureCondition,_tmpIsConnectionUser);
          } else {
            // No flagged row gives null.
            _result = null;
          }
          return _result;
        } finally {
          // Single-shot cleanup: the cursor is closed and the pooled query released.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of the non-deleted users. Each change to the users table re-runs the query and
  // emits a freshly built list, and an empty table emits an empty list.
  @Override
  public Flow<List<User>> observeUsers() {
    final String _sql = "SELECT * FROM users WHERE deleted = 0";
    // One pooled query serves every emission of this Flow, so the finalize override below releases
    // it rather than each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the users table and runs outside a transaction, just like observeUser.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfTemperatureHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureHigh");
          final int _cursorIndexOfTemperatureModerate = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureModerate");
          final int _cursorIndexOfTemperatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureType");
          final int _cursorIndexOfShowFeverAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showFeverAlerts");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfSensorFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFirmwareVersion");
          final int _cursorIndexOfSensorAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAlive");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "debugMode");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfFirstConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "firstConnected");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTemperatureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureCondition");
          final int _cursorIndexOfIsConnectionUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectionUser");
          // A new list is built on every run, so an emitted list never changes after a later
          // write.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday);
            }
            final LocalDate _tmpBirthday;
            _tmpBirthday = __converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
            }
            final DateTime _tmpUpdated;
            _tmpUpdated = __converters.toDateTime(_tmp_1);
            final Float _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getFloat(_cursorIndexOfTemperatureHigh);
            }
            final Float _tmpTemperatureModerate;
            if (_cursor.isNull(_cursorIndexOfTemperatureModerate)) {
              _tmpTemperatureModerate = null;
            } else {
              _tmpTemperatureModerate = _cursor.getFloat(_cursorIndexOfTemperatureModerate);
            }
            final TemperatureType _tmpTemperatureType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperatureType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperatureType);
            }
            _tmpTemperatureType = __converters.convertTemperatureTypeFromString(_tmp_2);
            final boolean _tmpShowFeverAlerts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFeverAlerts);
            _tmpShowFeverAlerts = _tmp_3 != 0;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpSensorFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfSensorFirmwareVersion)) {
              _tmpSensorFirmwareVersion = null;
            } else {
              _tmpSensorFirmwareVersion = _cursor.getString(_cursorIndexOfSensorFirmwareVersion);
            }
            final boolean _tmpSensorAlive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorAlive);
            _tmpSensorAlive = _tmp_4 != 0;
            final boolean _tmpDebugMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDebugMode);
            _tmpDebugMode = _tmp_5 != 0;
            final boolean _tmpConnected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnected);
            _tmpConnected = _tmp_6 != 0;
            final DateTime _tmpFirstConnected;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirstConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirstConnected);
            }
            _tmpFirstConnected = __converters.toDateTime(_tmp_7);
            final Set<String> _tmpSessions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSessions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSessions);
            }
            _tmpSessions = __converters.convertStringToSet(_tmp_8);
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final TemperatureCondition _tmpTemperatureCondition;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTemperatureCondition)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTemperatureCondition);
            }
            _tmpTemperatureCondition = __converters.convertTemperatureConditionFromString(_tmp_10);
            final boolean _tmpIsConnectionUser;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsConnectionUser);
            _tmpIsConnectionUser = _tmp_11 != 0;
            _item = new User(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpPhoto,_tmpBirthday,_tmpUpdated,_tmpTemperatureHigh,_tmpTemperatureModerate,_tmpTemperatureType,_tmpShowFeverAlerts,_tmpSensorId,_tmpSensorFirmwareVersion,_tmpSensorAlive,_tmpDebugMode,_tmpConnected,_tmpFirstConnected,_tmpSessions,_tmpDeleted,_tmpTemperatureCondition,_tmpIsConnectionUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the shared query is still needed for later
          // emissions.
          _cursor.close();
        }
      }

      // Releases the shared query once this Callable is finalized, mirroring observeUser.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
