package com.belrorix.corekit.networking;

import com.belrorix.corekit.models.CustomTokenRequest;

import oa.o_2;

/**
 * Sends a CustomTokenRequest as the request body and returns the reply as a String.
 */
public interface CustomTokenApi {
    @o_2(".")
    retrofit2.b<String> requestCustomToken(@oa.a CustomTokenRequest customTokenRequest);
}
