package com.valsafen.liveroom.view

import com.valsafen.common.utils.PrefsHelper

/**
 * Saved live-room settings read when the beauty licence is granted.
 */
object SettingUtil {

    /**
     * The id of the saved beauty preset; 0 when none was saved.
     */
    fun getSelectBeautyId(): Int = PrefsHelper.getDefault().getInt("select_beauty_id", 0)
}
