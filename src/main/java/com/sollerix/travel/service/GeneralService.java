/*
 * Retrofit interface for reference data: airlines, airports, hotel cities, countries, states,
 * cities and phone codes. Each method returns an unexecuted Call with a Gson-mapped body type. The
 * list and lookup GETs send only headers, while the states and cities POSTs take a string map
 * body.
 */
package com.sollerix.travel.service;

import com.sollerix.travel.model.response.Airlines;
import com.sollerix.travel.model.response.Airports;
import com.sollerix.travel.model.response.Countries;
import com.sollerix.travel.model.response.CountryStatesResponse;
import com.sollerix.travel.model.response.CountryWithPhoneCodeResponse;
import com.sollerix.travel.model.response.Hotels;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GeneralService
{
    @GET("general/getAirlinelistMobile")
    Call<List<Airlines>> getAllAirlines(@HeaderMap Map<String, String> headerMap);

    @GET("general/get_flight_suggestions_Mobile")
    Call<List<Airports>> getAllAirports(@HeaderMap Map<String, String> headerMap);



    @GET("general/getHotelsCitiesMobile")
    Call<Hotels> getAllHotelCities(@HeaderMap Map<String, String> headerMap);


    @GET("general/getCountryListMobile")
    Call<Countries> getAllCountries(@HeaderMap Map<String, String> headerMap);


    /**
     * This call has no header map, so it sends only the caller's full or relative URL.
     */
    @GET
    Call<Map<String,Object>> getIataCityCode(@Url String url);

    @POST("general/getStatesListMobile")
    Call<CountryStatesResponse> getAllCountryStates(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> map);


    /**
     * The string map body is sent as a JSON object, and the reply maps onto CountryCityResponse's
     * state_id, country_id and cities.
     */
    @POST("general/getCitiesListMobile")
    Call<CountryCityResponse> getCitiesList(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> map);


    @GET("general/getMobilephonecode")
    Call<List<CountryWithPhoneCodeResponse>> getCountryListWithPhoneCode(@HeaderMap Map<String, String> headerMap);

}
