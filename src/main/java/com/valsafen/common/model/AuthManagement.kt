package com.valsafen.common.model

import java.io.Serializable

/**
 * serverApiKey and serverApiTimeout are read-only; the other keys can be reassigned.
 */
data class AuthManagement(
    val serverApiKey: String,//服务端API Auth密钥
    val serverApiTimeout: Long,//API接口超时时间
    var publicKey: String,//通道认证密钥
    var rongAppKey: String, //融云 appKey
    var s3AccessKey: String, //上传密钥
    var s3AccessId: String, //上传Id
    var agoraAppId: String, //声网AppId
    var voiceVideoType: Int, //音视频厂商
) : Serializable
