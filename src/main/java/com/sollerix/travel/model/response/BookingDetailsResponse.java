/*
 * Wraps a booking-details reply: session and search identifiers as strings, a list of BookTempData
 * cart entries and a list of cart strings.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class BookingDetailsResponse {

    @SerializedName("session_id_c")
    private String sessionIdC;

    /**
     * Gson assigns only fields whose keys appear, so this list and cartGlobal stay null when their
     * keys are missing; check for null before iterating.
     */
    @SerializedName("book_temp_data")
    private List<BookTempData> bookTempData = null;

    @SerializedName("cart_global")
    private List<String> cartGlobal = null;

    @SerializedName("cart_global_id")
    private String cartGlobalId;

    @SerializedName("session_id_c_v")
    private String sessionIdCV;

    @SerializedName("user_logs_status")
    private String userLogsStatus;

    @SerializedName("search_id")
    private String searchId;

    @SerializedName("search_module")
    private String searchModule;

}
