package com.sollerix.travel.model.response;

/**
 * A state for WaafiViewContractor.ViewCountriesList, which nothing implements yet; no field of it
 * is read, so none is declared.
 */
public class CustomerStates {
}
