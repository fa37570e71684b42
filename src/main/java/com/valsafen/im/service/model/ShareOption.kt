package com.valsafen.im.service.model

import java.io.Serializable

/**
 * Every field has a default, so a bare ShareOption() is valid with type -1 and all strings null.
 * Serializable lets it be passed whole as an Intent or Bundle extra.
 */
data class ShareOption(
    //类型
    var shareType: String? = null,
    var type: Int = -1,
    //主播名称
    var anchorNickName: String? = null,
    //直播封面
    var liveCoverUrl: String? = null,
    //直播标题
    var liveTitle: String? = null,
    //直播id
    var liveId: String? = null,
    //房间id
    var roomId: String? = null,
    //主播id
    var hostUid: String? = null,
    //头像
    var headerUrl: String? = null,
    //昵称
    var nickName: String? = null,
    //用户id
    var uid: String? = null,
    //礼物图片
    var giftPic: String? = null,
    //播放类型
    var playType: String? = null,
    //拉流地址
    var playUrl: String? = null,
    //礼物名称
    var giftName: String? = null,
    //礼物数量
    var giftNum: String? = null,
    //声音路径
    var soundPath: String? = null,
    //接收用户id
    var receiveUid: String? = null,
    //接收用户头像
    var receiveHeaderUrl: String? = null,
    //接收用户昵称
    var receiveNickName: String? = null
):Serializable
