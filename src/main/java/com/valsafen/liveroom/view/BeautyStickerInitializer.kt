/*
 * Restores saved beauty strengths and the last sticker into a BeautyManager when invoked. It
 * parses a JSON list of beauty types from SpUtils and applies each entry, or the BeautyParams
 * default strengths if the data is absent, unparsable or empty. It then pushes any stored sticker
 * path to the fragment, its AR gift component and the manager.
 */
package com.valsafen.liveroom.view

import app.beauty3.BeautyParams
import com.valsafen.common.utils.SpUtils
import com.lib.live.beauty.BeautyManager
import com.lib.live.model.BeautyTypeModel
import app.json.MCJsonUtil

internal class BeautyStickerInitializer(private val beautyManager: BeautyManager,
                                        private val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        applyBeautySettings()
    }

    private fun applyBeautySettings() {
        val beautyParams = SpUtils.instance.getData("beauty_new", "")

        // A parse failure yields null, which selects the defaults below.
        val beautyMap: List<BeautyTypeModel>? = try {
            MCJsonUtil.gson.fromJson<List<BeautyTypeModel>>(
                beautyParams,
                BeautyTypeListToken().type
            )
        } catch (e: Exception) {
            // the tag and the message are read, nothing is logged
            MCJsonUtil.tag
            e.message
            null
        }

        if (beautyMap.isNullOrEmpty()) {
            BeautyParams.defaultStrengths.forEach { (type, strength) ->
                BeautyParams.applyBeauty(beautyManager, type, strength)
            }
        } else {
            beautyMap.forEach { beautyModel ->
                BeautyParams.applyBeauty(beautyManager,
                    beautyModel.type,
                    beautyModel.value)
            }
        }

        val lastSticker = SpUtils.instance.getData("last_sticker", "")
        if (lastSticker.isNullOrBlank().not()) {
            // For a stored name of "rose", the path becomes "sticker/rose".
            fragment.stickerPath = "sticker/$lastSticker"
            fragment.arGiftComponent?.setStickerPath(fragment.stickerPath!!)
            beautyManager.loadMask(fragment.stickerPath!!)
        }
    }
}
