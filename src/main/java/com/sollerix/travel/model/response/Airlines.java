/*
 * Holds one airline's code and name, filled by Gson from snake_case JSON keys, with Lombok
 * generating getters, setters and toString.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class Airlines {

    @SerializedName("airline_code")
    private String airlineCode;

    @SerializedName("airline_name")
    private String airlineName;

}
