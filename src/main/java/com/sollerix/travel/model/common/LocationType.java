/*
 * Enumerates location sources, each tied to a fixed code from 1 to 5 that getValue returns, e.g.
 * IPLocation gives 3.
 */
package com.sollerix.travel.model.common;

public enum  LocationType {
    SpatialLocation (1),
    MobileLocation (2),
    IPLocation (3),
    GeographicalLocation (4),
    MobileNetwork (5);

    private int locationType;

    LocationType(int locationType)
    {
        this.locationType = locationType;
    }

    public int getValue() {
        return locationType;
    }
}
