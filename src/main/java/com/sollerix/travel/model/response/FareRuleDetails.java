/*
 * Holds fare-rule data as Gson reads it from JSON.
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
public class FareRuleDetails {

    /**
     * The JSON key "0" cannot be a Java field name, so SerializedName maps it onto _0.
     */
    @SerializedName("0")
    private String _0;

    /**
     * Each inner list is one row of rule strings, and the whole field stays null when
     * fare_ruleResult1 is missing.
     */
    @SerializedName("fare_ruleResult1")
    private List<List<String>> fareRuleResult = null;
}
