package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One state of CountryStatesResponse. Its id is what the cities list is asked by (state_id).
 */
@ToString
@Getter
@Setter
public class States {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;
}
