/*
 * Reapplies saved beauty settings to a BeautyProcessor2 when run: stored beauty values or
 * BeautyConfig defaults first, then the last sticker, then the last makeup with its per-user
 * intensities, all read from the default PrefsHelper store.
 */
package com.valsafen.liveroom.view

import beauty.BeautyConfig
import com.valsafen.common.utils.PrefsHelper
import com.google.gson.reflect.TypeToken
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.model.BeautyTypeModel
import json.JsonParser
import kotlin.jvm.internal.Lambda
import app.user.UserSession

class BeautyInitAction(private val beautyManager: BeautyProcessor2, private val fragment: LiveRoomFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val json = PrefsHelper.Companion.getDefault().getString("beauty_new", "")
        // A parse exception is reported to JsonParser and treated like a missing list, so bad
        // stored JSON does not stop the sticker and makeup steps.
        val list: List<BeautyTypeModel>? = try {
            JsonParser.gson.fromJson(json, object : TypeToken<List<BeautyTypeModel>>() {}.type)
        } catch (ex: Exception) {
            JsonParser.onParseError()
            val msg = ex.message
            null
        }
        // A null or empty list means the defaults are applied; otherwise only the saved entries
        // are applied.
        if (list.isNullOrEmpty()) {
            for ((key, value) in BeautyConfig.defaultValues()) {
                BeautyConfig.applyValue(this@BeautyInitAction.beautyManager, key.toInt(), value.toFloat())
            }
        } else {
            for (item in list) {
                BeautyConfig.applyValue(this@BeautyInitAction.beautyManager, item.getType(), item.getValue())
            }
        }
        val lastSticker = PrefsHelper.Companion.getDefault().getString("last_sticker", "")
        // A saved name such as "cat" becomes "sticker/cat"; the mask is added even when
        // arGiftComponent is null.
        if (!(lastSticker.isNullOrBlank())) {
            val stickerPath = "sticker/$lastSticker"
            this@BeautyInitAction.fragment.pendingStreamUrl = stickerPath
            val arGiftCtrl = this@BeautyInitAction.fragment.arGiftComponent
            if (arGiftCtrl != null) {
                val url = stickerPath
                arGiftCtrl.setCurrentStickerPath(url)
            }
            this@BeautyInitAction.beautyManager.addMask(stickerPath)
        }
        val lastMakeup = PrefsHelper.Companion.getDefault().getString("last_makeup", "")
        if (!(lastMakeup.isNullOrBlank())) {
            beautyManager.loadMakeup("makeup/$lastMakeup")
            // Keys join makeup name and uid, so "rose" with uid 42 gives "makeup_rose42"; with no
            // user the key holds "null". Unsaved values default to 0.9 and 0.4.
            beautyManager.setStyleIntensity(PrefsHelper.Companion.getDefault().getFloat("makeup_$lastMakeup${UserSession.getUserInfo()?.getUid()}", 0.9f))
            beautyManager.setLutIntensity(PrefsHelper.Companion.getDefault().getFloat("filter_$lastMakeup${UserSession.getUserInfo()?.getUid()}", 0.4f))
        }
    }
}
