/*
 * Maps one row of the HotelDestinations table: uid is the integer key assigned on insert, and
 * eight nullable String fields hold TEXT columns named by ColumnInfo.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class HotelDestinations {
    /**
     * Leave this at 0 on insert to have a new id assigned.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;


    @ColumnInfo(name = "airport_id")
    public String id;

    @ColumnInfo(name = "airport_code")
    public String airportCode;

    @ColumnInfo(name = "airport_name")
    public String airportName;

    @ColumnInfo(name = "country_code")
    public String countryCode;

    @ColumnInfo(name = "city_code")
    public String cityCode;

    @ColumnInfo(name = "airport_city")
    public String airportCity;

    @ColumnInfo(name = "country")
    public String country;

    @ColumnInfo(name = "continent")
    public String continent;
}
