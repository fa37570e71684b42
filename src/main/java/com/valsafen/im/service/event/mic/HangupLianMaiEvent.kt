package com.valsafen.im.service.event.mic

/**
 * Strings start empty and numbers at 0 until the sender fills them.
 */
class HangupLianMaiEvent: BaseMicEvent(){
    var id = 0 //挂断用户的uid
    var operateUid = 0//操作人uid
    var seatNum = 0//麦上序号
    var streamId = ""
    var nickName = ""//被挂断用户昵称
    var role = 0//操作人角色
}
