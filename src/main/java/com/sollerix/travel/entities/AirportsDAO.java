/*
 * Declares Room access to the airport table: read every AirportsEntity row, or insert one or many
 * rows per call.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface AirportsDAO {

    @Query("SELECT * FROM AirportsEntity")
    List<AirportsEntity> getAll();

    @Insert
    void insertAll(AirportsEntity... airports);

    @Insert
    void insert(AirportsEntity airport);
}
