/*
 * Builds a GsonPostRequest directly with null listeners and checks that its body is the JSON
 * object serialised, sent with a JSON content type. It then feeds parseNetworkResponse raw bytes:
 * a JSON reply becomes an EnrollDeviceResponse and a non-JSON one becomes a ParseError.
 */
package com.sollerix.travel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.sollerix.travel.model.response.EnrollDeviceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The JSON body a Volley post sends, and how its reply is read. */
@RunWith(RobolectricTestRunner.class)
public class GsonPostRequestTest {

    private static NetworkResponse reply(String body) {
        // Wraps the body as UTF-8 bytes in a Volley response with no headers.
        return new NetworkResponse(body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void sendsTheJsonBodyAndReadsTheReplyOrAParseError() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("subscriptionId", "252615550101");
        GsonPostRequest<EnrollDeviceResponse> request = new GsonPostRequest<>("http://127.0.0.1/device/enroll",
                body, EnrollDeviceResponse.class, null, null);
        assertEquals("{\"subscriptionId\":\"252615550101\"}", new String(request.getBody(), StandardCharsets.UTF_8));
        assertTrue(request.getBodyContentType().startsWith("application/json"));

        Response<EnrollDeviceResponse> ok = request.parseNetworkResponse(reply("{\"replyCode\":7005}"));
        // Reply code 7005 is read as a session-out reply.
        assertTrue(ok.result.isSessionOut());
        Response<EnrollDeviceResponse> bad = request.parseNetworkResponse(reply("<html>"));
        // "<html>" is not JSON, so parsing gives back an error response instead of throwing.
        assertTrue(bad.error instanceof ParseError);
    }
}
