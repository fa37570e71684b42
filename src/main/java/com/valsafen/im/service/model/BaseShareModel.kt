/*
 * Open Serializable base whose subclasses inherit nullable receiver uid, nickname and avatar
 * fields.
 */
package com.valsafen.im.service.model

import java.io.Serializable

open class BaseShareModel : Serializable {
    var receiveUid //接收人 uid
        : String? = null
    var receiveNickName //接收人 昵称
        : String? = null
    var receiveHeaderUrl //接收人头像
        : String? = null
}
