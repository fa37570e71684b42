/*
 * Adds a bearer token to outgoing requests and ends the login session when the server rejects that
 * token. prepareRequest asks the token manager to refresh if needed and only then reads the token
 * it holds. intercept lets the parent class run the request, then inspects replies that have a
 * body and whose f() returns 401. An invalid-token error clears the token and logs out only for
 * certain token states, while a force-logout error always does; the response is returned either
 * way.
 */
package com.belrorix.corekit.networking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belrorix.corekit.AuthTokenManager;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.internal.TokenStates;
import com.belrorix.corekit.models.TokenErrorResponse;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RefreshingTokenInterceptor extends BaseTokenInterceptor {
    public final Gson gson;
    public final LoginStateController sessionController;
    public final AuthTokenManager sessionStorage;

    public RefreshingTokenInterceptor(AuthTokenManager authTokenManager, LoginStateController loginStateController, String sdkVersion, Gson gson) {
        super(sdkVersion);
        this.sessionStorage = authTokenManager;
        this.sessionController = loginStateController;
        this.gson = gson;
    }

    @Override
    public final Request.Builder prepareRequest(Interceptor.Chain chain) {
        // The refresh check runs before getAccessToken so the header is built from the token state
        // after any refresh.
        this.sessionStorage.refreshTokenIfNeeded();
        String accessToken = this.sessionStorage.getAccessToken();
        Headers authHeaders = headersBuilder().a("authorization", "Bearer ".concat(String.valueOf(accessToken))).e();
        Headers headers = headersBuilder().e();
        Request.Builder requestBuilder = chain.f().i().g(headers);
        requestBuilder.g(authHeaders);
        return requestBuilder;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = super.intercept(chain);
        // Both the response and its a() must be non-null before the body is read; if either is
        // missing, all logout handling is skipped and the response passes through.
        if (!(response == null || response.a() == null)) {
            if (response.f() == 401) {
                ResponseBody responseBody = response.a();
                TokenErrorResponse tokenErrorResponse = null;
                try {
                    tokenErrorResponse = this.gson.fromJson(responseBody.c(), TokenErrorResponse.class);
                } catch (JsonParseException e) {
                    // a body that is not a token error is treated as no error
                }
                // The error text is lower-cased before matching, so "INVALID_TOKEN" and
                // "invalid_token" both count; a null or empty error matches neither flag, and one
                // string can never set both.
                boolean isInvalidTokenError = tokenErrorResponse != null && !TextUtils.isEmpty(tokenErrorResponse.getError()) && TextUtils.equals(tokenErrorResponse.getError().toLowerCase(), "invalid_token");
                boolean isForceLogoutError = tokenErrorResponse != null && !TextUtils.isEmpty(tokenErrorResponse.getError()) && TextUtils.equals(tokenErrorResponse.getError().toLowerCase(), "force_logout");
                if (isInvalidTokenError) {
                    // only some token states end the session on an invalid token
                    switch (TokenStateSwitch.map[TokenStates.ordinalOf(this.sessionStorage.getTokenState())]) {
                        // States whose mapped value is 2 or 3 clear the stored token before
                        // telling the controller of the logout; any other mapped value leaves the
                        // session untouched.
                        case 2:
                        case 3:
                            this.sessionStorage.clearToken();
                            this.sessionController.onLogout();
                            break;
                        default:
                            break;
                    }
                } else if (isForceLogoutError) {
                    // Force logout ignores the token state, with the same order as the
                    // invalid-token path: clear first, then notify.
                    this.sessionStorage.clearToken();
                    this.sessionController.onLogout();
                }
            }
        }
        // The same response is returned even after a logout, so the caller still sees the
        // rejection.
        return response;
    }
}
