/*
 * Holds one record entry: the person's avatar, nickName and uid, createTime, amount, payType and
 * type codes, and the redPacketNum and receiveNum counts.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * Every field but mysteryManSimpleInfo must be passed; that one defaults to null, so readers must
 * null-check it.
 */
data class RedPkgDetailRecordInfo(var avatar: String,
                                  var nickName: String,
                                  var uid: String,
                                  var createTime: Int,
                                  var amount: String,
                                  var payType: Int,
                                  var type: Int,
                                  var redPacketNum:Int,
                                  var receiveNum:Int,
                                  var mysteryManSimpleInfo:MysteryManSimpleInfo?=null
                                )
