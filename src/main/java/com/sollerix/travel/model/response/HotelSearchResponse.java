/*
 * Holds a hotel search reply as Gson reads it: the matching HotelSearchResult entries plus the
 * session_id and search_id strings returned beside them.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelSearchResponse {

    /**
     * Null rather than empty when the reply has no result key, so check before iterating.
     */
    @Expose
    @SerializedName("result")
    private List<HotelSearchResult> result = null;
    @Expose
    @SerializedName("session_id")
    private String sessionId;
    @Expose
    @SerializedName("search_id")
    private String searchId;

    public void setResult(List<HotelSearchResult> result) {
        this.result = result;
    }
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List<HotelSearchResult> getResult() {
        return result;
    }
    public String getSessionId() {
        return sessionId;
    }
    public String getSearchId() {
        return searchId;
    }
}
