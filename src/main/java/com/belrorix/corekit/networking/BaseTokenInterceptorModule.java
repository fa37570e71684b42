/*
 * Dagger factory helper that builds a BaseTokenInterceptor for the given SDK version string.
 */
package com.belrorix.corekit.networking;

public abstract class BaseTokenInterceptorModule implements dagger.internal.Factory {
    public static BaseTokenInterceptor create(String sdkVersion) {
        return new BaseTokenInterceptor(sdkVersion);
    }
}
