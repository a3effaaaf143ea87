/*
 * Retrofit interface for hotel search, cart, checkout, details, customer bookings, cancellation
 * charges, cancellation and booking details. Each method returns an unexecuted Call, and its path
 * resolves against the creating Retrofit instance's base URL, with the header map sent as request
 * headers.
 */
package com.sollerix.travel.service;

import com.sollerix.travel.model.request.AddHotelTravllerRequest;
import com.sollerix.travel.model.request.GetReservationsRequest;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.response.BookingDetailsResponse;
import com.sollerix.travel.model.response.HotelBookingResponse;
import com.sollerix.travel.model.response.HotelCancellationResponse;
import com.sollerix.travel.model.response.HotelSearchResponse;
import com.sollerix.travel.model.response.HotelSummaryResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HotelService
{
	
	@POST("hotel/searchMobile")
    Call<HotelSearchResponse> checkAvailability(@HeaderMap Map<String, String> headerMap, @Body HotelSearchRequest searchRequest);

    @POST("hotel/addToCartMobile")
    Call<Map<String, String>> addToCart(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> stringMap);

    /**
     * Unlike flight checkout, the reply here is read as a plain string map rather than a typed
     * response.
     */
    @POST("booking/checkoutHotelMobile")
    Call<Map<String, String>> addTravellerInfo(@HeaderMap Map<String, String> headerMap, @Body AddHotelTravllerRequest addTravllerRequest);

    @POST("hotel/getHotelDetailsMobile")
    Call<HotelSummaryResponse> getHotelSummary(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> map);

    /**
     * This takes the same GetReservationsRequest body as the flight reservations call, but reads
     * the reply as HotelBookingResponse.
     */
    @POST("general/getCustomerHotelBookings")
    Call<HotelBookingResponse> getCustomerReservations(@HeaderMap Map<String, String> headerMap,
                                                       @Body GetReservationsRequest getReservationRequest);

    @POST("hotel/CancelPnrHotelBookingMobile")
    Call<Map<String,Object>> cancelReservation(@HeaderMap Map<String, String> headerMap,@Body Map<String, String> cancelReservationRequest);

    /**
     * The charges are requested separately from cancelReservation, so a caller can show them
     * before cancelling.
     */
    @POST("hotel/getCancellationChargesMobile")
    Call<HotelCancellationResponse> getCancellationCharges(@HeaderMap Map<String, String> headerMap,
                                                           @Body Map<String, String> cancellationRequest);

    /**
     * The full URL comes from the caller; an absolute URL replaces the base URL entirely.
     */
    @GET
    Call<BookingDetailsResponse> getBookingDetails(@HeaderMap Map<String, String> headerMap, @Url String url);

}
