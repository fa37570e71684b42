// Stand-in for AndroidVideoCache (com.danikula:videocache, not served by any registry): no local
// proxy server is started and nothing is cached, so getProxyUrl hands back the original URL and
// players fetch the video directly.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
    }

    /**
     * Always returns the given URL, unlike AndroidVideoCache, which returns a local proxy URL or a
     * cached-file URL.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /** Nothing is cached, so the directory and size limit are not used. */
        public Builder cacheDirectory(File file) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
