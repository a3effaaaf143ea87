/*
 * Implements HotelDAO on a RoomDatabase. The constructor builds an insertion adapter that holds
 * the INSERT statement and binds each field of a HotelDestinations to it. Both insert methods run
 * that adapter inside a database transaction. getAll runs a SELECT, copies each cursor row into a
 * new HotelDestinations, and always closes the cursor and releases the statement.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class HotelDAO_Impl implements HotelDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHotelDestinations;

  public HotelDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelDestinations = new EntityInsertionAdapter<HotelDestinations>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns the next id; a non-zero uid is
        // stored as given. For example, uid 0 gets a new id, while uid 5 on an existing row 5
        // fails because OR ABORT raises the key conflict.
        return "INSERT OR ABORT INTO `HotelDestinations`(`uid`,`airport_id`,`airport_code`,`airport_name`,`country_code`,`city_code`,`airport_city`,`country`,`continent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelDestinations value) {
        // Bind positions are 1-based and follow the column order in the INSERT above; uid is a
        // primitive int and never null.
        stmt.bindLong(1, value.uid);
        // Each String field is bound as SQL NULL when it is null, so an unset field becomes a NULL
        // column value.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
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
  public void insertAll(HotelDestinations... hotelDestinations) {
    // Makes the batch all-or-nothing: if any row fails, endTransaction runs without
    // setTransactionSuccessful and every row already inserted in this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotelDestinations.insert(hotelDestinations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(HotelDestinations hotelDestinations) {
    // A single-row insert also runs in its own transaction, so a failure leaves nothing behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotelDestinations.insert(hotelDestinations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HotelDestinations> getAll() {
    final String _sql = "SELECT * FROM hoteldestinations";
    // No bind arguments, hence 0; the pooled statement is returned by release() in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of producing half-filled objects.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("airport_id");
      final int _cursorIndexOfAirportCode = _cursor.getColumnIndexOrThrow("airport_code");
      final int _cursorIndexOfAirportName = _cursor.getColumnIndexOrThrow("airport_name");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("city_code");
      final int _cursorIndexOfAirportCity = _cursor.getColumnIndexOrThrow("airport_city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfContinent = _cursor.getColumnIndexOrThrow("continent");
      // Presizes the list to the row count, so an empty table gives an empty list, never null.
      final List<HotelDestinations> _result = new ArrayList<HotelDestinations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HotelDestinations _item;
        _item = new HotelDestinations();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // getString returns null for a SQL NULL, which keeps nullable columns null on the object.
        _item.id = _cursor.getString(_cursorIndexOfId);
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
      // Runs even when mapping throws: the cursor is closed first, then the statement goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
