/*
 * Keeps one height value per integer key in the "valsafen" SharedPreferences file, behind a
 * single-slot memory cache that remembers only the most recently read or saved key. A read goes to
 * storage when nothing is cached yet or the key differs from the cached one. A save writes through
 * to storage only when the key or the height changes.
 */
package com.valsafen.common.utils

import android.content.Context

object BroadcastHeightStore {
    /**
     * -1 means nothing has been loaded yet; a key that is absent from storage is read back as 0.
     */
    private var cachedHeight: Int = -1
    private var cachedKey: Int = -1

    private fun keyFor(key: Int)="KEY_BROADCAST_HEIGHT_${key}"

    fun getBroadcastHeight(context: Context,key:Int): Int {
        // Only the last key is cached, so reading key 1, then 2, then 1 again goes to storage each
        // time.
        if (cachedHeight == -1||key!=cachedKey) {
            val sp = context.getSharedPreferences("valsafen", Context.MODE_PRIVATE)
            cachedHeight = sp.getInt(keyFor(key), 0)
            cachedKey=key
        }
        return cachedHeight
    }

    fun saveBroadcastHeight(context: Context, key: Int,height: Int) {
        // Saving the height already cached for the cached key does nothing, so the storage write
        // is skipped entirely.
        if (cachedHeight != height||key!=cachedKey) {
            cachedHeight = height
            cachedKey=key
            val sp = context.getSharedPreferences("valsafen", Context.MODE_PRIVATE)
            sp.edit().putInt(keyFor(key), height).apply()
        }
    }

}
