// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): adds the SDK version header to every request.
package com.belrorix.corekit.networking;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseTokenInterceptor implements Interceptor {
    private final String sdkVersion;

    public BaseTokenInterceptor(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /** A builder already holding the SDK version header. */
    protected Headers.Builder headersBuilder() {
        return new Headers.Builder().add("X-Snap-Kit-Sdk-Version", sdkVersion);
    }

    public Request.Builder prepareRequest(Chain chain) {
        return chain.request().newBuilder().headers(headersBuilder().build());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(prepareRequest(chain).build());
    }
}
