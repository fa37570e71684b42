/*
 * Declares the integer codes 700 to 710 for family system message types. The JvmName annotation
 * fixes the name of the Java class that holds them as FamilyMessageContentDataBeanKt.
 */
@file:JvmName("FamilyMessageContentDataBeanKt")

package com.valsafen.im.service.model

/**
 * The codes run consecutively from 700 and each value is distinct, so any one of them can serve as
 * a branch key.
 */
const val SYSTEM_MESSAGE_TYPE_FAMILY_JOIN = 700  // 家族加入申请

const val SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_CONSENT = 701  // 家族加入申请通过

const val SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_REFUSE = 702  // 家族加入申请拒绝

const val SYSTEM_MESSAGE_TYPE_FAMILY_JOINED = 703  // 家族加入通直播间

const val SYSTEM_MESSAGE_TYPE_FAMILY_QUIT = 704  // 家族退出通直播间

const val SYSTEM_MESSAGE_TYPE_FAMILY_KICK_OUT = 705  // 家族踢出通直播间

const val SYSTEM_MESSAGE_TYPE_FAMILY_SET_ADMIN = 706  // 家族设置管理员通直播间

const val SYSTEM_MESSAGE_TYPE_FAMILY_REMOVE_ADMIN = 707  // 家族取消管理员通直播间

const val SYSTEM_MESSAGE_TYPE_FAMILY_DEL = 708

const val SYSTEM_MESSAGE_TYPE_FAMILY_SET_OWNER = 709

const val SYSTEM_MESSAGE_TYPE_FAMILY_TRANS_OWNER = 710
