/*
 * Holds one row of the AirlinesEntity table; inserting with uid 0 lets SQLite choose the key, and
 * both text columns accept null.
 */
package com.sollerix.travel.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class AirlinesEntity {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "airline_code")
    public String airlineCode;

    @ColumnInfo(name = "airline_name")
    public String airlineName;
}
