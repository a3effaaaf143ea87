/*
 * Gson data holder for a flight search reply: a flight count, the list of flight results, the
 * echoed Request, airline data, connecting-airport filters, a fare product of open shape and
 * session data. Gson fills each field from the JSON key in its @SerializedName. The getters return
 * the stored references themselves, so a caller that changes a returned list changes this object
 * too.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    /**
     * flight_count is kept as a String; callers must parse it, and nothing here checks it against
     * the size of flightResult.
     */
    @SerializedName("flight_count")
    @Expose
    private String flightCount;
    /**
     * The lists start null and stay null when their key is missing from the JSON, so check for
     * null before iterating.
     */
    @SerializedName("flight_result")
    @Expose
    private List<FlightResult> flightResult = null;
    @SerializedName("request")
    @Expose
    private Request request;
    @SerializedName("airline_data")
    @Expose
    private List<AirlineDatum> airlineData = null;
    @SerializedName("connecting_airports_filter")
    @Expose
    private List<ConnectingAirportsFilter> connectingAirportsFilter = null;
    /**
     * Typed Object, so Gson builds a generic value from whatever the JSON holds here (for example
     * a map, list, string or number) rather than a fixed class; callers must check its runtime
     * type before casting.
     */
    @SerializedName("paxFareProduct")
    @Expose
    private Object paxFareProduct;
    @SerializedName("session_data")
    @Expose
    private String sessionData;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public Object getPaxFareProduct() {
        return paxFareProduct;
    }

    public void setPaxFareProduct(Object paxFareProduct) {
        this.paxFareProduct = paxFareProduct;
    }

    public List<AirlineDatum> getAirlineData() {
        return airlineData;
    }

    public void setAirlineData(List<AirlineDatum> airlineData) {
        this.airlineData = airlineData;
    }

    public List<ConnectingAirportsFilter> getConnectingAirportsFilter() {
        return connectingAirportsFilter;
    }

    public void setConnectingAirportsFilter(List<ConnectingAirportsFilter> connectingAirportsFilter) {
        this.connectingAirportsFilter = connectingAirportsFilter;
    }

    public String getFlightCount() {
        return flightCount;
    }

    public void setFlightCount(String flightCount) {
        this.flightCount = flightCount;
    }

    public List<FlightResult> getFlightResult() {
        return flightResult;
    }

    public void setFlightResult(List<FlightResult> flightResult) {
        this.flightResult = flightResult;
    }

}
