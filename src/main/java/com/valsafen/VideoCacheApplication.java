/*
 * Initializes LitePal on create and keeps one lazily built video proxy cache server, reachable
 * from any Context through its application context.
 */
package com.valsafen;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.valsafen.common.utils.CacheDirectoryUtils;

import org.litepal.LitePal;

public abstract class VideoCacheApplication extends Application {

  public HttpProxyCacheServer proxyCache;

  public static HttpProxyCacheServer getVideoProxy(Context context) {
    VideoCacheApplication app = (VideoCacheApplication) context.getApplicationContext();
    HttpProxyCacheServer proxy = app.proxyCache;
    // The first call builds and stores the proxy, and later calls return that same instance; the
    // application context must be a VideoCacheApplication or the cast fails.
    return proxy == null ? (app.proxyCache = app.createVideoProxy()) : proxy;
  }

  public final HttpProxyCacheServer createVideoProxy(){
    return new HttpProxyCacheServer.Builder(this).cacheDirectory(CacheDirectoryUtils.getVideoCacheDir(this)).build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LitePal.initialize(this);
  }
}
