/*
 * Describes one flight segment as strings: carrier, flight number, origin and destination codes,
 * airports and cities, departure and arrival date and time, travel time and an airline image. Gson
 * maps each field to a snake_case JSON key. Every field carries @Expose, so it is included even
 * when the Gson instance excludes fields that lack that annotation. There is no logic beyond plain
 * setters and getters and no declared constructor, so Gson uses the implicit default constructor
 * and fills the fields directly.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravellerTrip {
    @SerializedName("marketing_carrier")

    @Expose

    private String marketingCarrier;

    @SerializedName("flight_number")

    @Expose

    private String flightNumber;

    @SerializedName("origin_code")

    @Expose

    private String originCode;

    /**
     * The JSON key is "orgin_airport" exactly as written, and Gson matches keys exactly, so
     * changing this annotation string changes which key fills the field.
     */
    @SerializedName("orgin_airport")

    @Expose

    private String orginAirport;

    @SerializedName("origin_airport_city_name")

    @Expose

    private String originAirportCityName;

    @SerializedName("destination_code")

    @Expose

    private String destinationCode;

    @SerializedName("destination_airport")

    @Expose

    private String destinationAirport;

    @SerializedName("destination_airport_city_name")

    @Expose

    private String destinationAirportCityName;

    /**
     * Dates and times are separate strings and are never parsed here, so they keep whatever format
     * the JSON carries; travelTime is also passed through unchanged.
     */
    @SerializedName("departure_date")

    @Expose

    private String departureDate;

    @SerializedName("departure_time")

    @Expose

    private String departureTime;

    @SerializedName("arrival_date")

    @Expose

    private String arrivalDate;

    @SerializedName("arrival_time")

    @Expose

    private String arrivalTime;

    @SerializedName("travel_time")

    @Expose

    private String travelTime;

    /**
     * airlineImage is stored as received, and nothing in this class checks or loads it.
     */
    @SerializedName("airline_image")

    @Expose

    private String airlineImage;



    public void setAirlineImage(String airlineImage) {

        this.airlineImage = airlineImage;

    }



    public void setArrivalDate(String arrivalDate) {

        this.arrivalDate = arrivalDate;

    }



    public void setArrivalTime(String arrivalTime) {

        this.arrivalTime = arrivalTime;

    }



    public void setDepartureDate(String departureDate) {

        this.departureDate = departureDate;

    }



    public void setDepartureTime(String departureTime) {

        this.departureTime = departureTime;

    }



    public void setDestinationAirport(String destinationAirport) {

        this.destinationAirport = destinationAirport;

    }



    public void setDestinationAirportCityName(String destinationAirportCityName) {

        this.destinationAirportCityName = destinationAirportCityName;

    }



    public void setDestinationCode(String destinationCode) {

        this.destinationCode = destinationCode;

    }



    public void setFlightNumber(String flightNumber) {

        this.flightNumber = flightNumber;

    }



    public void setMarketingCarrier(String marketingCarrier) {

        this.marketingCarrier = marketingCarrier;

    }



    public void setOrginAirport(String orginAirport) {

        this.orginAirport = orginAirport;

    }



    public void setOriginAirportCityName(String originAirportCityName) {

        this.originAirportCityName = originAirportCityName;

    }



    public void setOriginCode(String originCode) {

        this.originCode = originCode;

    }



    public void setTravelTime(String travelTime) {

        this.travelTime = travelTime;

    }



    public String getMarketingCarrier() {

        return marketingCarrier;

    }



    public String getFlightNumber() {

        return flightNumber;

    }



    public String getOriginCode() {

        return originCode;

    }



    public String getOrginAirport() {

        return orginAirport;

    }



    public String getOriginAirportCityName() {

        return originAirportCityName;

    }



    public String getDestinationCode() {

        return destinationCode;

    }



    public String getDestinationAirport() {

        return destinationAirport;

    }



    public String getDestinationAirportCityName() {

        return destinationAirportCityName;

    }



    public String getDepartureDate() {

        return departureDate;

    }



    public String getDepartureTime() {

        return departureTime;

    }



    public String getArrivalDate() {

        return arrivalDate;

    }



    public String getArrivalTime() {

        return arrivalTime;

    }



    public String getTravelTime() {

        return travelTime;

    }



    public String getAirlineImage() {

        return airlineImage;

    }

}
