/*
 * Gson data holder for the request details echoed back inside a SearchResponse. Gson fills each
 * field from the JSON key named in its @SerializedName, and @Expose keeps the field when Gson is
 * set to skip unannotated fields. The getters and setters only read and assign, with no checks or
 * conversions.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// SEE SearchResponse
public class Request {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("depart_date")
    @Expose
    private String departDate;
    /**
     * ADT, CHD and INF are kept as the strings the JSON carries; nothing in this class parses them
     * into numbers.
     */
    @SerializedName("ADT")
    @Expose
    private String aDT;
    @SerializedName("CHD")
    @Expose
    private String cHD;
    @SerializedName("INF")
    @Expose
    private String iNF;
    /**
     * Named _class because class is a Java keyword; the accessors are getClass_ and setClass_
     * because Object already has a final getClass.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("preferred_airline")
    @Expose
    private String preferredAirline;
    /**
     * These two are primitive ints, so when the JSON lacks is_domestic or search_id Gson leaves
     * them at 0, and a real 0 cannot be told apart from an absent key.
     */
    @SerializedName("is_domestic")
    @Expose
    private int isDomestic;
    @SerializedName("search_id")
    @Expose
    private int searchId;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getADT() {
        return aDT;
    }

    public void setADT(String aDT) {
        this.aDT = aDT;
    }

    public String getCHD() {
        return cHD;
    }

    public void setCHD(String cHD) {
        this.cHD = cHD;
    }

    public String getINF() {
        return iNF;
    }

    public void setINF(String iNF) {
        this.iNF = iNF;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getPreferredAirline() {
        return preferredAirline;
    }

    public void setPreferredAirline(String preferredAirline) {
        this.preferredAirline = preferredAirline;
    }

    public int getIsDomestic() {
        return isDomestic;
    }

    public void setIsDomestic(int isDomestic) {
        this.isDomestic = isDomestic;
    }

    public int getSearchId() {
        return searchId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

}
