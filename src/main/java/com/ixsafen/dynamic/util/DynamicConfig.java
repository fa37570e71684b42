/*
 * Holds app-wide preload and cache-size limits in static fields, 2 and 10 by default. setConfig
 * overwrites both, and the getters read the same shared values through any instance.
 */
package com.ixsafen.dynamic.util;

import android.util.SparseArray;

public final class DynamicConfig {
    public static final DynamicConfig instance = new DynamicConfig();
    public static final SparseArray cache = new SparseArray<>();
    public static int preloadCount = 2;
    public static int maxCacheSize = 10;

    public final int getPreloadCount() {
        return preloadCount;
    }

    public final int getMaxCacheSize() {
        return maxCacheSize;
    }

    public final void setConfig(int preload, int maxCache) {
        preloadCount = preload;
        maxCacheSize = maxCache;
    }
}
