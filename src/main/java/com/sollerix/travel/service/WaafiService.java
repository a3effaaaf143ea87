/*
 * A single Retrofit call posts a ServerRequest body to a URL given per call, since @POST() has no
 * path, and reads the reply as VerifyMobileResponse.
 */
package com.sollerix.travel.service;

import com.sollerix.travel.model.request.ServerRequest;
import com.sollerix.travel.model.response.VerifyMobileResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WaafiService
{
    @POST()
    Call<VerifyMobileResponse> verifyMobile(@Url String url, @Body ServerRequest serverRequest);
}
