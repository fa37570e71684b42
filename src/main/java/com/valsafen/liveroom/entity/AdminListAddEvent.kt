package com.valsafen.liveroom.entity

/**
 * <p>Description:添加管理员事件 </p>
 */
class AdminListAddEvent
