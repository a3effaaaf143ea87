/*
 * Holds one description section, a heading string and its content as a list of strings, read by
 * Gson with Lombok accessors.
 */
package com.sollerix.travel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class HotelDescription {

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("content")
    private List<String> content;

}
