/*
 * Holds a traveller trip's price breakdown, parent PNR, a list of TravellerTrip entries and a type
 * string, mapped to JSON keys by Gson through @SerializedName. Every field also carries @Expose,
 * which matters only when the Gson instance is built to exclude fields without it; in that case
 * all nine fields still take part.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddTravelerTripDetails {
    /**
     * Amounts such as base_value, tax_value and final_total_value are strings. Nothing here parses
     * or sums them, so finalTotalValue is not computed from baseValue and taxValue in this class.
     */
    @SerializedName("base_value")
    @Expose
    private String baseValue;
    @SerializedName("tax_value")
    @Expose
    private String taxValue;
    @SerializedName("total_value")
    @Expose
    private String totalValue;
    @SerializedName("booking_fee")
    @Expose
    private String bookingFee;
    @SerializedName("final_total_value")
    @Expose
    private String finalTotalValue;
    @SerializedName("parent_pnr")
    @Expose
    private String parentPnr;
    @SerializedName("trip_data")
    @Expose
    private List<TravellerTrip> tripData = null;

    @SerializedName("final_total_value_pg")
    @Expose
    private String finalTotalValuePg;
    @SerializedName("type")
    @Expose
    private String type;




    public void setBaseValue(String baseValue) {
        this.baseValue = baseValue;
    }

    public void setBookingFee(String bookingFee) {
        this.bookingFee = bookingFee;
    }

    public void setFinalTotalValue(String finalTotalValue) {
        this.finalTotalValue = finalTotalValue;
    }

    public void setFinalTotalValuePg(String finalTotalValuePg) {
        this.finalTotalValuePg = finalTotalValuePg;
    }

    public void setParentPnr(String parentPnr) {
        this.parentPnr = parentPnr;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setTripData(List<TravellerTrip> tripData) {
        this.tripData = tripData;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getBaseValue() {
        return baseValue;
    }


    public String getTaxValue() {
        return taxValue;
    }


    public String getTotalValue() {
        return totalValue;
    }


    public String getBookingFee() {
        return bookingFee;
    }


    public String getFinalTotalValue() {
        return finalTotalValue;
    }


    public String getParentPnr() {
        return parentPnr;
    }


    /**
     * Returns the stored list itself rather than a copy, so changes to it alter this object.
     */
    public List<TravellerTrip> getTripData() {
        return tripData;
    }

    public String getFinalTotalValuePg() {
        return finalTotalValuePg;
    }

    public String getType() {
        return type;
    }
}
