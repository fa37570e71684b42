/*
 * Mutable event whose only state, needRequest, defaults to false; equality is by identity.
 */
package com.valsafen.liveroom.entity.event

class UserCancelLianMaiEvent {

    /**是否需要请求服务器*/
    var needRequest = false

}
