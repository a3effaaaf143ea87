/*
 * Maps a user's login, numeric id and html_url link from JSON. Lombok's @Data adds getters,
 * equals, hashCode and toString, and skips the setters written out here.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class User {

    private String login;

    /**
     * A long cannot be null, so id stays 0 when the JSON has no id.
     */
    private long id;

    @SerializedName("html_url")
    private String htmlUrl;


    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
