@file:JvmName("UserPropInfoKt")

package com.valsafen.network.business.entity.liveroom

//普通用户
const val ROLE_NORMAL = 0

//房管
const val ROLE_MANAGER = 1

//主播
const val ROLE_HOST = 2

//超级管理员
const val ROLE_SUPER_MANAGER = 3
