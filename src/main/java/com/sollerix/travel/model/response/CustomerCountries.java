package com.sollerix.travel.model.response;

/**
 * Countries for WaafiViewContractor.ViewCountriesList, which nothing implements yet; no field of a
 * Record is read, so none is declared.
 */
public class CustomerCountries {

    public static class Record {
    }
}
