package com.belrorix.corekit.networking;

import com.google.gson.Gson;

public abstract class AuthenticatorModule implements a9.a {
    public static ClientFactory create(okhttp3.c_2 okHttpClient, Gson gson, RefreshingTokenInterceptor refreshingTokenInterceptor, Object baseTokenInterceptor) {
        // This cast throws ClassCastException unless baseTokenInterceptor is a
        // BaseTokenInterceptor.
        ClientFactory clientFactory = new ClientFactory(okHttpClient, gson, refreshingTokenInterceptor, (BaseTokenInterceptor) baseTokenInterceptor);
        return clientFactory;
    }
}
