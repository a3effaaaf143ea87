/*
 * Top-level wrapper whose single field carries the fare_rule_details object, deserialized by Gson
 * into FareRuleDetails.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class FareRulesResponse {

    @SerializedName("fare_rule_details")
    private FareRuleDetails fareRuleDetails;
}
