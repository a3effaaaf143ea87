/*
 * Represents one cart entry from a booking reply, deserialized by Gson into mostly string fields,
 * with Lombok accessors and toString.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class BookTempData {

    @SerializedName("cart_id")
    private String cartId;

    @SerializedName("parent_cart_id")
    private String parentCartId;

    @SerializedName("referal_id")
    private String referalId;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("site_currency")
    private String siteCurrency;

    /**
     * The cost stays the string the server sent, so code that does arithmetic with it must parse
     * it first and handle text that is not a number.
     */
    @SerializedName("total_cost")
    private String totalCost;

    /**
     * Typed Object, so Gson keeps whatever JSON arrives here: a string stays a String, a number
     * becomes a Double, an object becomes a map and an array becomes a list.
     */
    @SerializedName("bundle_search_id")
    private Object bundleSearchId;

    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("status")
    private String status;

    @SerializedName("chart_color")
    private String chartColor;

    @SerializedName("chart_name")
    private String chartName;

}
