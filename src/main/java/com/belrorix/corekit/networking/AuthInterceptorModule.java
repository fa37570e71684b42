/*
 * Dagger factory helper that builds a fresh RefreshingTokenInterceptor on every call, passing the
 * token manager, login state controller, SDK version string and Gson straight through.
 */
package com.belrorix.corekit.networking;

import com.google.gson.Gson;
import com.belrorix.corekit.AuthTokenManager;
import com.belrorix.corekit.controller.LoginStateController;

public abstract class AuthInterceptorModule implements dagger.internal.Factory {
    public static RefreshingTokenInterceptor create(AuthTokenManager authTokenManager, LoginStateController loginStateController, String sdkVersion, Gson gson) {
        return new RefreshingTokenInterceptor(authTokenManager, loginStateController, sdkVersion, gson);
    }
}
