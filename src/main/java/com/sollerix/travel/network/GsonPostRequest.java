package com.sollerix.travel.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

/**
 * POSTs a JSON body and reads the reply with Gson into type. A reply that is not that JSON
 * reaches the error listener as a ParseError.
 */
public class GsonPostRequest<T> extends JsonRequest<T> {

    private final Class<T> type;

    public GsonPostRequest(String url, JsonObject body, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, body.toString(), listener, errorListener);
        this.type = type;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new Gson().fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }
}
