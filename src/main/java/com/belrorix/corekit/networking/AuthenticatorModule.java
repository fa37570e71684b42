/*
 * Dagger factory helper that builds a ClientFactory; the last argument arrives as Object and is
 * cast, so anything but a BaseTokenInterceptor throws ClassCastException.
 */
package com.belrorix.corekit.networking;

import com.google.gson.Gson;

public abstract class AuthenticatorModule implements dagger.internal.Factory {
    public static ClientFactory create(okhttp3.OkHttpClient okHttpClient, Gson gson, RefreshingTokenInterceptor refreshingTokenInterceptor, Object baseTokenInterceptor) {
        ClientFactory clientFactory = new ClientFactory(okHttpClient, gson, refreshingTokenInterceptor, (BaseTokenInterceptor) baseTokenInterceptor);
        return clientFactory;
    }
}
