package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class User {

    private String login;

    private long id;

    /**
     * Field aa holds the JSON key html_url.
     */
    @SerializedName("html_url")
    private String aa;


    public void setAa(String aa) {
        this.aa = aa;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
