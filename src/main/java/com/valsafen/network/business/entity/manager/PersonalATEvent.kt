/*
 * Holds the mentioned user's id, nickname and visitor flag, all defaulted.
 */
package com.valsafen.network.business.entity.manager

data class PersonalATEvent(

    val uid: Int = 0,

    /**
     * 昵称
     */
    val nickName: String? = null,

    /**
     * 游客标记
     * */
    val tourist: Int? = 0
)
