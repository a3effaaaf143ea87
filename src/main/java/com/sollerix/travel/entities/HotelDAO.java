/*
 * Declares the hotel destination queries: getAll reads every row of the table, and the two insert
 * methods add one row or many.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface HotelDAO {
    @Query("SELECT * FROM hoteldestinations")
    List<HotelDestinations> getAll();

    @Insert
    void insertAll(HotelDestinations... hotelDestinations);

    @Insert
    void insert(HotelDestinations hotelDestinations);

}
