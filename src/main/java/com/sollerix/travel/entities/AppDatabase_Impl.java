/*
 * Implements the app's Room database over three tables: HotelDestinations, AirlinesEntity and
 * AirportsEntity. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks
 * those tables and runs registered callbacks, then hands it to the configured open-helper factory.
 * The invalidation tracker watches the same three tables, and clearAllTables empties them in one
 * transaction. Each DAO accessor creates its DAO on first use and returns that same instance
 * afterwards, guarded by double-checked locking on this object.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Starts null and is set at most once, under the lock in hotelDAO(); volatile lets the unlocked
   * fast path see a fully built instance written by another thread.
   */
  private volatile HotelDAO _hotelDAO;

  private volatile AirlinesDAO _airlinesDAO;

  private volatile AirportsDAO _airportsDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The first hash string after the delegate must match
    // the identity_hash that createAllTables stores; RoomOpenHelper compares them when opening an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeat run harmless. uid is the only NOT NULL column, and
        // AUTOINCREMENT lets SQLite pick its value when NULL is inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotelDestinations` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airport_id` TEXT, `airport_code` TEXT, `airport_name` TEXT, `country_code` TEXT, `city_code` TEXT, `airport_city` TEXT, `country` TEXT, `continent` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirlinesEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airline_code` TEXT, `airline_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirportsEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `airport_id` TEXT, `airport_code` TEXT, `airport_name` TEXT, `country_code` TEXT, `city_code` TEXT, `airport_city` TEXT, `country` TEXT, `continent` TEXT)");
        // Holds the schema identity so a later open can tell whether the file on disk matches this
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id plus INSERT OR REPLACE keeps a single row here, overwritten rather than
        // duplicated on each create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8c7d9b0fc2dbd043fcd65ada1616d4c3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `HotelDestinations`");
        _db.execSQL("DROP TABLE IF EXISTS `AirlinesEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AirportsEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // throwing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up on it and before
        // any callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, builds the expected TableInfo, reads the actual one with TableInfo.read
        // and throws IllegalStateException showing both on a mismatch. Column arguments are name,
        // type, not-null flag and primary-key position: uid is not null at key position 1, and
        // every other column is nullable with 0 for not part of the key.
        final HashMap<String, TableInfo.Column> _columnsHotelDestinations = new HashMap<String, TableInfo.Column>(9);
        _columnsHotelDestinations.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsHotelDestinations.put("airport_id", new TableInfo.Column("airport_id", "TEXT", false, 0));
        _columnsHotelDestinations.put("airport_code", new TableInfo.Column("airport_code", "TEXT", false, 0));
        _columnsHotelDestinations.put("airport_name", new TableInfo.Column("airport_name", "TEXT", false, 0));
        _columnsHotelDestinations.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsHotelDestinations.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0));
        _columnsHotelDestinations.put("airport_city", new TableInfo.Column("airport_city", "TEXT", false, 0));
        _columnsHotelDestinations.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsHotelDestinations.put("continent", new TableInfo.Column("continent", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelDestinations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelDestinations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelDestinations = new TableInfo("HotelDestinations", _columnsHotelDestinations, _foreignKeysHotelDestinations, _indicesHotelDestinations);
        final TableInfo _existingHotelDestinations = TableInfo.read(_db, "HotelDestinations");
        // Tables are checked in order, so a mismatch here throws before AirlinesEntity and
        // AirportsEntity are examined.
        if (! _infoHotelDestinations.equals(_existingHotelDestinations)) {
          throw new IllegalStateException("Migration didn't properly handle HotelDestinations(com.sollerix.travel.entities.HotelDestinations).\n"
                  + " Expected:\n" + _infoHotelDestinations + "\n"
                  + " Found:\n" + _existingHotelDestinations);
        }
        // Same check for AirlinesEntity with its three columns.
        final HashMap<String, TableInfo.Column> _columnsAirlinesEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsAirlinesEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsAirlinesEntity.put("airline_code", new TableInfo.Column("airline_code", "TEXT", false, 0));
        _columnsAirlinesEntity.put("airline_name", new TableInfo.Column("airline_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirlinesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirlinesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirlinesEntity = new TableInfo("AirlinesEntity", _columnsAirlinesEntity, _foreignKeysAirlinesEntity, _indicesAirlinesEntity);
        final TableInfo _existingAirlinesEntity = TableInfo.read(_db, "AirlinesEntity");
        if (! _infoAirlinesEntity.equals(_existingAirlinesEntity)) {
          throw new IllegalStateException("Migration didn't properly handle AirlinesEntity(com.sollerix.travel.entities.AirlinesEntity).\n"
                  + " Expected:\n" + _infoAirlinesEntity + "\n"
                  + " Found:\n" + _existingAirlinesEntity);
        }
        // Same check for AirportsEntity, whose nine columns mirror HotelDestinations.
        final HashMap<String, TableInfo.Column> _columnsAirportsEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsAirportsEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsAirportsEntity.put("airport_id", new TableInfo.Column("airport_id", "TEXT", false, 0));
        _columnsAirportsEntity.put("airport_code", new TableInfo.Column("airport_code", "TEXT", false, 0));
        _columnsAirportsEntity.put("airport_name", new TableInfo.Column("airport_name", "TEXT", false, 0));
        _columnsAirportsEntity.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsAirportsEntity.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0));
        _columnsAirportsEntity.put("airport_city", new TableInfo.Column("airport_city", "TEXT", false, 0));
        _columnsAirportsEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsAirportsEntity.put("continent", new TableInfo.Column("continent", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirportsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirportsEntity = new TableInfo("AirportsEntity", _columnsAirportsEntity, _foreignKeysAirportsEntity, _indicesAirportsEntity);
        final TableInfo _existingAirportsEntity = TableInfo.read(_db, "AirportsEntity");
        if (! _infoAirportsEntity.equals(_existingAirportsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle AirportsEntity(com.sollerix.travel.entities.AirportsEntity).\n"
                  + " Expected:\n" + _infoAirportsEntity + "\n"
                  + " Found:\n" + _existingAirportsEntity);
        }
      }
    }, "8c7d9b0fc2dbd043fcd65ada1616d4c3", "69161763d7aa3b7c5ca119ede2f9a1da");
    // The helper gets the context, the database name and the callback above, which is how
    // createAllTables, validateMigration and onOpen are reached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of any of these table names are notified after writes to them.
    return new InvalidationTracker(this, "HotelDestinations","AirlinesEntity","AirportsEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE with no WHERE removes every row but keeps the table and its schema.
      _db.execSQL("DELETE FROM `HotelDestinations`");
      _db.execSQL("DELETE FROM `AirlinesEntity`");
      _db.execSQL("DELETE FROM `AirportsEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so a failed delete rolls the whole clear back; the checkpoint and VACUUM
      // still run in that case.
      super.endTransaction();
      // The cursor is closed at once; the query runs only for its effect of folding the
      // write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction started by
      // the caller is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HotelDAO hotelDAO() {
    // Fast path without locking; the second null check inside the lock stops two threads that both
    // saw null from each creating a DAO.
    if (_hotelDAO != null) {
      return _hotelDAO;
    } else {
      synchronized(this) {
        if(_hotelDAO == null) {
          _hotelDAO = new HotelDAO_Impl(this);
        }
        return _hotelDAO;
      }
    }
  }

  @Override
  public AirlinesDAO airlinesDAO() {
    // Same double-checked lazy creation as hotelDAO(), for the airlines DAO.
    if (_airlinesDAO != null) {
      return _airlinesDAO;
    } else {
      synchronized(this) {
        if(_airlinesDAO == null) {
          _airlinesDAO = new AirlinesDAO_Impl(this);
        }
        return _airlinesDAO;
      }
    }
  }

  @Override
  public AirportsDAO airportsDAO() {
    // Same double-checked lazy creation as hotelDAO(), for the airports DAO.
    if (_airportsDAO != null) {
      return _airportsDAO;
    } else {
      synchronized(this) {
        if(_airportsDAO == null) {
          _airportsDAO = new AirportsDAO_Impl(this);
        }
        return _airportsDAO;
      }
    }
  }
}
