/*
 * Holds a user's id, nickname, avatar and a mutable list of CPDetailInfo entries.
 */
package com.valsafen.network.business.entity.mine

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class CPDetailBase(var uid: Int = 0,
                        var nickName: String = "",
                        var avatar: String = "",
                        var halfInfoList: MutableList<CPDetailInfo> = mutableListOf())
