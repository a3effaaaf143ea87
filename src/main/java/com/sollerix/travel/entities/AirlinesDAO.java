/*
 * Declares Room access to the airline table: read every AirlinesEntity row, or insert one or many
 * rows per call.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface AirlinesDAO {

    @Query("SELECT * FROM airlinesentity")
    List<AirlinesEntity> getAll();

    @Insert
    void insertAll(AirlinesEntity... airlines);

    @Insert
    void insert(AirlinesEntity airline);
}
