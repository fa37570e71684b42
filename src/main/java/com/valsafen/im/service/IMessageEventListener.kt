package com.valsafen.im.service

/**
 * im消息监听接口
 */
interface IMessageEventListener {
    /**
     * 发送消息
     */
    fun onSendMessage(event: SendEvent)

    /**
     * 发送媒体消息
     */
    fun onSendMediaMessage(event: SendMediaEvent)

    /**
     * 撤回消息
     */
    fun onRecallMessage(event: RecallMessageEvent)

    /**
     * 删除消息
     */
    fun onDeleteMessage(event: DeleteMessageEvent)

}
