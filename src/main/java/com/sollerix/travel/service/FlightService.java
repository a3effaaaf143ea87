/*
 * Retrofit interface for flight search, cart, checkout, reservation listing, fare rules,
 * cancellation and booking details. Each method returns an unexecuted Call, and its path resolves
 * against the base URL of the Retrofit instance that creates it. Every method takes a header map
 * whose entries are sent as request headers.
 */
package com.sollerix.travel.service;

import com.sollerix.travel.model.request.AddTravllerRequest;
import com.sollerix.travel.model.request.AddTravllerResponse;
import com.sollerix.travel.model.request.GetReservationsRequest;
import com.sollerix.travel.model.request.SearchRequest;
import com.sollerix.travel.model.response.BookingDetailsResponse;
import com.sollerix.travel.model.response.FareRulesResponse;
import com.sollerix.travel.model.response.GetReservationsResponse;
import com.sollerix.travel.model.response.SearchResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FlightService
{

    @POST("flight/searchMobile")
    Call<SearchResponse> checkAvailability(@HeaderMap Map<String, String> headerMap, @Body SearchRequest searchRequest);

    /**
     * The string map is sent as a flat JSON object by the Gson converter, and the reply is read
     * back as string pairs.
     */
    @POST("flight/addToCartMobile")
    Call<Map<String,String>> addToCart(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> map);

    @POST("booking/checkoutMobile")
    Call<AddTravllerResponse> addTravellerInfo(@HeaderMap Map<String, String> headerMap, @Body AddTravllerRequest addTravllerRequest);


    @POST("general/getCustomerBooking")
    Call<GetReservationsResponse> getReservations(@HeaderMap Map<String, String> headerMap, @Body GetReservationsRequest requestBody);

    @POST("flight/call_iternary_mobile")
    Call<FareRulesResponse> getFareRules(@HeaderMap Map<String, String> headerMap, @Body Map<String,String> fareRulesRequestBody);

	/**
	 * With a Map of Object values, Gson reads nested JSON objects as maps and JSON numbers as
	 * Double.
	 */
	@POST("flight/CancelPnrBookingMobile")
    Call<Map<String,Object>> cancelReservation(@HeaderMap Map<String, String> headerMap,
                                             @Body Map<String, String> cancelReservationRequestBody);

    /**
     * The caller passes the whole URL; a relative one resolves against the base URL, and an
     * absolute one replaces it.
     */
    @GET
    Call<BookingDetailsResponse> getBookingDetails(@HeaderMap Map<String, String> headerMap,
                                                   @Url String url);

}
