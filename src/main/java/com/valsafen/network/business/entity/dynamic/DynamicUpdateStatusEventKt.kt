@file:JvmName("DynamicUpdateStatusEventKt")

package com.valsafen.network.business.entity.dynamic

/**
 * 动态喜欢
 **/
const val DYNAMIC_LIKE = 1

/**
 * 动态消息
 **/
const val DYNAMIC_MSG = 2

/**
 * 动态礼物
 **/
const val DYNAMIC_GIFT = 3

/**
 * 动态关注
 **/
const val DYNAMIC_FOLLOW = 4
