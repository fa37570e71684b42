/*
 * Retrofit interface that POSTs a custom token request as the body to the service's base path "."
 * and returns the body as a String.
 */
package com.belrorix.corekit.networking;

import com.belrorix.corekit.models.CustomTokenRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomTokenApi {
    @POST(".")
    Call<String> requestCustomToken(@Body CustomTokenRequest customTokenRequest);
}
