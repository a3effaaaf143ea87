/*
 * Implements AirlinesDAO on a RoomDatabase. The constructor builds one insertion adapter that
 * turns each AirlinesEntity into a bound INSERT, and both insert methods wrap that adapter in a
 * transaction. getAll runs a fixed SELECT, copies each cursor row into a new entity, and frees the
 * cursor and pooled query before returning.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AirlinesDAO_Impl implements AirlinesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAirlinesEntity;

  public AirlinesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirlinesEntity = new EntityInsertionAdapter<AirlinesEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns the next rowid; a uid of 7 is
        // stored as 7, and a duplicate uid aborts the insert with an exception.
        return "INSERT OR ABORT INTO `AirlinesEntity`(`uid`,`airline_code`,`airline_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirlinesEntity value) {
        // Bind positions are 1-based and follow the column order of the INSERT; null strings are
        // bound as SQL NULL.
        stmt.bindLong(1, value.uid);
        if (value.airlineCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.airlineCode);
        }
        if (value.airlineName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.airlineName);
        }
      }
    };
  }

  @Override
  public void insertAll(AirlinesEntity... airlines) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirlinesEntity.insert(airlines);
      // Without this call endTransaction rolls back, so if any row fails the whole batch is
      // undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(AirlinesEntity airline) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirlinesEntity.insert(airline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AirlinesEntity> getAll() {
    final String _sql = "SELECT * FROM airlinesentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAirlineCode = _cursor.getColumnIndexOrThrow("airline_code");
      final int _cursorIndexOfAirlineName = _cursor.getColumnIndexOrThrow("airline_name");
      // An empty table yields an empty list, never null.
      final List<AirlinesEntity> _result = new ArrayList<AirlinesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirlinesEntity _item;
        _item = new AirlinesEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.airlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
        _item.airlineName = _cursor.getString(_cursorIndexOfAirlineName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
