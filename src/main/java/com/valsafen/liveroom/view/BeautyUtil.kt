package com.valsafen.liveroom.view

import com.valsafen.common.utils.PrefsHelper

/**
 * Beauty helpers for the live room.
 */
object BeautyUtil {

    /**
     * The saved level of the given beauty preset; 0 when none was saved.
     */
    fun getBeautyLevel(beautyId: Int): Float = PrefsHelper.getDefault().getFloat("beauty_level_$beautyId", 0f)
}
