/*
 * Keeps a story cache bean and a dynamic cache bean in the prefs cache store as JSON text under
 * the keys "story_info" and "dynamic_info". Saving serializes with MCJsonUtil, and loading parses
 * with fastjson. Load also records the parsed bean in the matching static field, while clear sets
 * that field to null and writes an empty string.
 */
package com.ixsafen.dynamic.util;

import com.alibaba.fastjson.JSON;
import com.valsafen.common.utils.PrefsHelper;
import com.valsafen.network.business.entity.dynamic.DynamicCacheBean;
import com.valsafen.network.business.entity.dynamic.StoryCacheBean;
import app.json.MCJsonUtil;

public final class DynamicStoryCache {
    public static final DynamicStoryCache instance = new DynamicStoryCache();

    public static StoryCacheBean storyCache;
    public static DynamicCacheBean dynamicCache;

    /**
     * Only writes to prefs. storyCache keeps its old value until loadStoryCache or clearStoryCache
     * runs.
     */
    public final void saveStoryCache(StoryCacheBean storyCacheBean) {
        PrefsHelper.Companion.cacheOf().putString("story_info", MCJsonUtil.INSTANCE.toJson(storyCacheBean));
    }

    public final void saveDynamicCache(DynamicCacheBean dynamicCacheBean) {
        PrefsHelper.Companion.cacheOf().putString("dynamic_info", MCJsonUtil.INSTANCE.toJson(dynamicCacheBean));
    }

    public final StoryCacheBean loadStoryCache() {
        String jsonString = PrefsHelper.Companion.cacheOf().getString("story_info");
        storyCache = JSON.parseObject(jsonString, StoryCacheBean.class);
        return storyCache;
    }

    /**
     * Re-reads prefs on every call instead of returning dynamicCache, then replaces the static
     * field with the freshly parsed bean.
     */
    public final DynamicCacheBean loadDynamicCache() {
        String jsonString = PrefsHelper.Companion.cacheOf().getString("dynamic_info");
        dynamicCache = JSON.parseObject(jsonString, DynamicCacheBean.class);
        return dynamicCache;
    }

    public final void clearStoryCache() {
        storyCache = null;
        // Stores an empty string rather than removing the key, so a later load reads empty text.
        PrefsHelper.Companion.cacheOf().putString("story_info", "");
    }

    public final void clearDynamicCache() {
        dynamicCache = null;
        PrefsHelper.Companion.cacheOf().putString("dynamic_info", "");
    }
}
