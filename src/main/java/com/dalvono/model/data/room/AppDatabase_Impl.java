/*
 * Builds the SQLite open helper for AppDatabase and hands out the DAOs. On open, RoomOpenHelper
 * creates the schema for a new file, migrates an older one or validates the tables against
 * TABLE_COLUMNS. The same map drives dropping, clearing and change tracking, so a table added to
 * the schema must be added there as well. Each DAO is built on first request and kept for the life
 * of this database object, and each runs its statements through this object.
 */
package com.dalvono.model.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvono.model.data.room.dao.EventDao;
import com.dalvono.model.data.room.dao.EventDao_Impl;
import com.dalvono.model.data.room.dao.MedicationDao;
import com.dalvono.model.data.room.dao.MedicationDao_Impl;
import com.dalvono.model.data.room.dao.ReminderDao;
import com.dalvono.model.data.room.dao.ReminderDao_Impl;
import com.dalvono.model.data.room.dao.SensorDao;
import com.dalvono.model.data.room.dao.SensorDao_Impl;
import com.dalvono.model.data.room.dao.SensorExceptionDao;
import com.dalvono.model.data.room.dao.SensorExceptionDao_Impl;
import com.dalvono.model.data.room.dao.TemperatureDao;
import com.dalvono.model.data.room.dao.TemperatureDao_Impl;
import com.dalvono.model.data.room.dao.UserDao;
import com.dalvono.model.data.room.dao.UserDao_Impl;
import com.dalvono.model.data.room.migration.Migration1To2Kt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Room's database class for AppDatabase (loaded by name by Room.databaseBuilder), schema version
 * 3: the nine tables of the entities listed in @Database, created by the same statements the
 * migrations run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Table name and its columns, for the schema check after a migration or on an imported file.
  private static final Map<String, String[]> TABLE_COLUMNS = new LinkedHashMap<String, String[]>();

  static {
    // The LinkedHashMap keeps insertion order, so drops, deletes and the tracker's table list
    // follow this order. Each array must list every column the migrations create for that table,
    // or validation fails on open.
    TABLE_COLUMNS.put("users", new String[]{"id", "name", "age", "gender", "photo", "birthday", "updated", "temperatureHigh", "temperatureModerate", "temperatureType", "showFeverAlerts", "sensorId", "sensorFirmwareVersion", "sensorAlive", "debugMode", "connected", "firstConnected", "sessions", "deleted", "temperatureCondition", "isConnectionUser"});
    TABLE_COLUMNS.put("temperature", new String[]{"id", "sensorId", "userId", "dayTime", "temperature", "createdAt", "day"});
    TABLE_COLUMNS.put("medications", new String[]{"id", "name", "dosage", "updated"});
    TABLE_COLUMNS.put("events", new String[]{"eventId", "description", "category", "reminderId", "dayTime", "medication_id", "userId"});
    TABLE_COLUMNS.put("reminders", new String[]{"reminderId", "medicationName", "medicationDosage", "startTime", "recurring", "repeat", "duration", "userId"});
    TABLE_COLUMNS.put("days_temperature", new String[]{"id", "device_uuid", "userId", "dayTime", "temperature", "created_at"});
    TABLE_COLUMNS.put("hours_temperature", new String[]{"id", "device_uuid", "userId", "dayTime", "temperature", "created_at"});
    TABLE_COLUMNS.put("sensors", new String[]{"sensorId", "type", "variant", "manufacturerName", "firmwareVersion", "serialNumber", "advertisedName", "address", "displayName"});
    TABLE_COLUMNS.put("sensor_exceptions", new String[]{"sensorExceptionId", "sensorId", "type", "dateTime"});
  }

  // Each DAO field is volatile, null until first use, and filled at most once by its getter under
  // this object's lock.
  private volatile UserDao _userDao;

  private volatile MedicationDao _medicationDao;

  private volatile TemperatureDao _temperatureDao;

  private volatile EventDao _eventDao;

  private volatile ReminderDao _reminderDao;

  private volatile SensorDao _sensorDao;

  private volatile SensorExceptionDao _sensorExceptionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 3. The hash passed twice after the delegate must equal the one
    // createAllTables stores, because on open RoomOpenHelper compares it with room_master_table
    // and refuses to open on a mismatch; all three must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new database file. Because every statement uses IF NOT EXISTS or OR REPLACE,
        // it also works after a destructive drop.
        Migration1To2Kt.createMissingTables(_db);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d3a5c1e0f7b42a8b6c4e2d1f0a9b8c7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration. Every table listed in the map is
        // dropped, then each registered callback is told.
        for (String _table : TABLE_COLUMNS.keySet()) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after createAllTables, so they see the full schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before the callbacks run,
        // so queries and observers started from a callback see working change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes its FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after migration, because no triggers are re-created here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table must exist with exactly the columns of its entity.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares only column names, as sets; column order, types, nullability, keys and indices
        // are not checked. For example, if a migration leaves users without isConnectionUser, 20
        // names are found against 21 expected and the open fails with this table's message. A
        // missing table reads as no columns and fails the same way, and so does an extra column.
        for (Map.Entry<String, String[]> _table : TABLE_COLUMNS.entrySet()) {
          final Set<String> _expected = new HashSet<String>(Arrays.asList(_table.getValue()));
          final TableInfo _existing = TableInfo.read(_db, _table.getKey());
          if (!_expected.equals(_existing.columns.keySet())) {
            return new RoomOpenHelper.ValidationResult(false, _table.getKey() + "(" + AppDatabase.class.getName() + ").\n"
                    + " Expected columns:\n" + _expected + "\n"
                    + " Found:\n" + _existing.columns.keySet());
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9d3a5c1e0f7b42a8b6c4e2d1f0a9b8c7", "9d3a5c1e0f7b42a8b6c4e2d1f0a9b8c7");
    // Hands the configured file name and the callback above to the helper factory chosen when the
    // database was built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views. Every table key is
    // tracked, so a flow that names one of these tables re-runs after writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE_COLUMNS.keySet().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction();
      for (String _table : TABLE_COLUMNS.keySet()) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the changes into the main file. VACUUM then compacts it, but
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Double-checked lazy creation. The unlocked read skips the lock once the DAO exists, and the
    // second check under the lock stops two threads from each building one. Every getter below
    // follows the same pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public MedicationDao medicationDao() {
    if (_medicationDao != null) {
      return _medicationDao;
    } else {
      synchronized(this) {
        if(_medicationDao == null) {
          _medicationDao = new MedicationDao_Impl(this);
        }
        return _medicationDao;
      }
    }
  }

  @Override
  public TemperatureDao temperatureDao() {
    if (_temperatureDao != null) {
      return _temperatureDao;
    } else {
      synchronized(this) {
        if(_temperatureDao == null) {
          _temperatureDao = new TemperatureDao_Impl(this);
        }
        return _temperatureDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public SensorDao sensorDao() {
    if (_sensorDao != null) {
      return _sensorDao;
    } else {
      synchronized(this) {
        if(_sensorDao == null) {
          _sensorDao = new SensorDao_Impl(this);
        }
        return _sensorDao;
      }
    }
  }

  @Override
  public SensorExceptionDao sensorExceptionsDao() {
    if (_sensorExceptionDao != null) {
      return _sensorExceptionDao;
    } else {
      synchronized(this) {
        if(_sensorExceptionDao == null) {
          _sensorExceptionDao = new SensorExceptionDao_Impl(this);
        }
        return _sensorExceptionDao;
      }
    }
  }
}
