package com.sollerix.travel.model.response;

import com.google.gson.annotations.SerializedName;

public abstract class WaafiResponse {

    @SerializedName("replyCode")
    public int replyCode;

    /**
     * false => A session is available and is OK
     * true => Session is Out
     */
    public abstract boolean isSessionOut();
}
