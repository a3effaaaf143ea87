/*
 * Room database at schema version 1 over three entity tables; Room supplies the bodies of the
 * abstract getters that return each DAO.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {HotelDestinations.class, AirlinesEntity.class, AirportsEntity.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract HotelDAO hotelDAO();
    public abstract AirlinesDAO airlinesDAO();
    public abstract AirportsDAO airportsDAO();
}
