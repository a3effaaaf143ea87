/*
 * A Volley GET request whose reply body is turned into a typed object with Gson.
 */
package com.sollerix.travel.model.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

/**
 * GETs a URL and reads the JSON reply with Gson into type. A reply that is not that JSON reaches
 * the error listener as a ParseError.
 */
public class GsonGetRequest<T> extends Request<T> {

    private final Class<T> type;
    private final Response.Listener<T> listener;

    public GsonGetRequest(String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset is taken from the Content-Type header, with utf-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Passing the parsed cache headers lets Volley's cache follow the server's caching
            // headers.
            return Response.success(new Gson().fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            // Bad encoding or bad JSON becomes a ParseError sent to the error listener, not a
            // thrown exception.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this only for a successful parse, on its delivery thread, which is the main
        // thread by default.
        listener.onResponse(response);
    }
}
