/*
 * Keeps the state of one flight search and booking as public fields on a single shared object that
 * callers obtain through getInstance. Values stored by one part of the program are therefore
 * visible to any other part that fetches it. No field is filled, validated or reset here, and each
 * starts null until assigned.
 */
package com.sollerix.travel.wrapper;

import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.request.SearchRequest;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
import com.sollerix.travel.model.response.FlightResult;

import java.util.ArrayList;
import java.util.List;

public class CurrentSearch {
    public SearchRequest request;
    public String srcAndDepDate;
    public String destiAndArrivalDate;
    public FlightResult flightResult;
    public String sessionId;
    public String flightId;
    public String searchId;
    public String totalPriceWithCurrency;
    public List<PassengerDetails> passengersList;
    public List<ChildrenDetails> childrenList;
    public List<InfantDetails> infantsList;
    public BillingInfo billingInfo;
    public List<CountryWithPhoneCodeResponse> countries;
    /**
     * Declared as ArrayList rather than List, unlike the other list fields, so assignments must
     * supply that concrete type.
     */
    public ArrayList<String> countryPhoneCodes;
    public String gateWayURL;

    /**
     * Set once, on the first getInstance call; being private, only that method assigns it.
     */
    private static CurrentSearch ourInstance;

    /**
     * Returns the existing instance, creating it first if none has been made.
     */
    public static CurrentSearch getInstance() {
        if (ourInstance == null) {
            ourInstance = new CurrentSearch();
        }
        return ourInstance;
    }

}
