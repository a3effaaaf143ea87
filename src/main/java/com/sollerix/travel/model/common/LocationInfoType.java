/*
 * Enumerates kinds of location detail, each paired with a fixed integer code from 1 to 9 that
 * getValue returns, e.g. Cell gives 9.
 */
package com.sollerix.travel.model.common;

public enum LocationInfoType {

    AbsoluteLocation (1),
    City (2),
    State (3),
    Country (4),
    All (5),
    MobileNetwork (6),
    Zones (7),
    LocationGroup (8),
    Cell (9);

    private int locationInfoType;

    LocationInfoType(int locationInfoType)
    {
        this.locationInfoType = locationInfoType;
    }

    public int getValue() {
        return locationInfoType;
    }


}
