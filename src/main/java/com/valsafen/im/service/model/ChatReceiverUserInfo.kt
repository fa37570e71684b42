/*
 * Serializable data class holding a receiver's uid, header URL and nickname.
 */
package com.valsafen.im.service.model

import java.io.Serializable

data class ChatReceiverUserInfo(
    var receiveUid : String,
    var receiveHeaderUrl : String,
    var receiveNickName: String): Serializable{
}
