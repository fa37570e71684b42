@file:JvmName("PersonalCardItemKt")

package com.valsafen.liveroom.entity

/**去连麦*/
const val TYPE_GO_MIC: Int = 1

/**设为管理员/取消管理员*/
const val TYPE_MANAGER: Int = 2

/** 聊天  */
const val TYPE_SEND_MESSAGE: Int = 3

/** 禁言  */
const val TYPE_MUTE_MIC: Int = 4

/**踢出直播间*/
const val TYPE_KICK_OFF: Int = 5

/** 送礼  */
const val TYPE_GIFT: Int = 6

/**关注*/
const val TYPE_MESSAGE: Int = 7

/**控制自己相机翻转*/
const val TYPE_SWITCH_CAMERA: Int = 8

/**是否开启摄像头*/
const val TYPE_OPEN_CAMERA: Int = 9

/**封禁直播间 （主播权限）*/
const val TYPE_BAN_LIVE_ROOM: Int = 10

/**禁 直播间*/
const val TYPE_BAN_USER: Int = 11

/**美颜*/
const val TYPE_BEAUTY: Int = 12

/**@ta*/
const val TYPE_AT: Int = 13

/**调整麦位*/
const val TYPE_MIC_POSITION: Int = 14
/**
 * Unlike TYPE_KICK_MIC (16), this one has no description. The constants run from 1 to 18 without
 * gaps or repeats.
 */
const val TYPE_OFF_MIC: Int = 15

/**踢下麦*/
const val TYPE_KICK_MIC: Int = 16

/**邀请去连麦*/
const val TYPE_INVITE_GO_MIC: Int = 17

/**参与连麦权限设置*/
const val TYPE_MUSIC_PERMISSION: Int = 18
