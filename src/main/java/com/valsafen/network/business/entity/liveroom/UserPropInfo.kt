package com.valsafen.network.business.entity.liveroom

// 直播房间用户身份
const val ROLE_NORMAL = 0
/**
 * Roles are identified by these int values alone, so each code must stay unique.
 */
const val ROLE_MANAGER = 1
const val ROLE_HOST = 2
const val ROLE_SUPER_MANAGER = 3
