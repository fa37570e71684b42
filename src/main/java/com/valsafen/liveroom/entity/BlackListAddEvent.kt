package com.valsafen.liveroom.entity

/**
 * <p>Description:黑名单添加事件 </p>
 */
class BlackListAddEvent
