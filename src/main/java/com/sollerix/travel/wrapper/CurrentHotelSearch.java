/*
 * Holds the state of one hotel search and booking in a single shared object. Callers fetch it
 * through getInstance and read or write its public fields directly, so any code holding it sees
 * values set elsewhere. Nothing here fills or clears the fields, and each stays null until some
 * caller assigns it.
 */
package com.sollerix.travel.wrapper;

import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
import com.sollerix.travel.model.response.HotelRoomDetails;

import java.util.List;

public class CurrentHotelSearch {
    public HotelSearchRequest request;
    public String hotelCode;
    public String sessionId;
    public String searchId;
    public String bookingCode;
    public String totalPriceWithCurrency;
    public String hotelName;
    public String hotelImage;
    public HotelRoomDetails hotelRoomDetails;
    public List<PassengerDetails> passengersList;
    public List<ChildrenDetails> childrenList;
    public BillingInfo billingInfo;
    public List<CountryWithPhoneCodeResponse> countries;
    public String api_temp_id;
    
    /**
     * Created on the first getInstance call and not reassigned afterwards, so every later call
     * shares this object.
     */
    private static CurrentHotelSearch ourInstance;

    /**
     * Lazily builds the instance when none exists yet, then returns it.
     */
    public static CurrentHotelSearch getInstance() {
        if (ourInstance == null) {
            ourInstance = new CurrentHotelSearch();
        }
        return ourInstance;
    }

}
