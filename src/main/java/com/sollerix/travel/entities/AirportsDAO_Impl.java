/*
 * Implements AirportsDAO on a RoomDatabase with one reusable insertion adapter that binds an
 * AirportsEntity's uid and eight text fields into an INSERT OR ABORT. Both insert methods run the
 * adapter inside a transaction that commits only if every row is written. getAll resolves each
 * column index by name once, then walks the cursor, building one entity per row. It always closes
 * the cursor and releases the pooled query in a finally block.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AirportsDAO_Impl implements AirportsDAO {
  private final RoomDatabase __db;

  /**
   * Shared by both insert methods, so the INSERT text and binding logic live in one place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAirportsEntity;

  public AirportsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportsEntity = new EntityInsertionAdapter<AirportsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) maps uid 0 to NULL so SQLite assigns a fresh rowid; any other uid is used
        // as given, and one already present raises a constraint error that aborts the statement.
        return "INSERT OR ABORT INTO `AirportsEntity`(`uid`,`airport_id`,`airport_code`,`airport_name`,`country_code`,`city_code`,`airport_city`,`country`,`continent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirportsEntity value) {
        // Parameter n binds the nth column listed in the INSERT, so reordering columns requires
        // reordering these binds; null text fields become SQL NULL.
        stmt.bindLong(1, value.uid);
        if (value.airportId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.airportId);
        }
        if (value.airportCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.airportCode);
        }
        if (value.airportName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.airportName);
        }
        if (value.countryCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.countryCode);
        }
        if (value.cityCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityCode);
        }
        if (value.airportCity == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.airportCity);
        }
        if (value.country == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.country);
        }
        if (value.continent == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.continent);
        }
      }
    };
  }

  @Override
  public void insertAll(AirportsEntity... airports) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirportsEntity.insert(airports);
      // Marks the batch to commit; if insert throws first, endTransaction in finally rolls back
      // every row, so a failure on the third of five airports leaves none saved.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(AirportsEntity airport) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirportsEntity.insert(airport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AirportsEntity> getAll() {
    final String _sql = "SELECT * FROM AirportsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by column name, so they stay correct even if SELECT * returns
      // columns in another order; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAirportId = _cursor.getColumnIndexOrThrow("airport_id");
      final int _cursorIndexOfAirportCode = _cursor.getColumnIndexOrThrow("airport_code");
      final int _cursorIndexOfAirportName = _cursor.getColumnIndexOrThrow("airport_name");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("city_code");
      final int _cursorIndexOfAirportCity = _cursor.getColumnIndexOrThrow("airport_city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfContinent = _cursor.getColumnIndexOrThrow("continent");
      // Sized from the row count; an empty table gives an empty list.
      final List<AirportsEntity> _result = new ArrayList<AirportsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirportsEntity _item;
        _item = new AirportsEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.airportId = _cursor.getString(_cursorIndexOfAirportId);
        _item.airportCode = _cursor.getString(_cursorIndexOfAirportCode);
        _item.airportName = _cursor.getString(_cursorIndexOfAirportName);
        _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.cityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.airportCity = _cursor.getString(_cursorIndexOfAirportCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.continent = _cursor.getString(_cursorIndexOfContinent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, returning the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
