/*
 * Holds one row of the AirportsEntity table: an airport's identifiers, names and location fields
 * as nullable text. uid is the auto-assigned key, so inserting with uid 0 lets SQLite choose it,
 * while a nonzero uid is stored as given.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class AirportsEntity {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "airport_id")
    public String airportId;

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
