/*
 * App-wide configuration that Gson maps from JSON: SerializedName renames some keys, and the
 * sub-configs nest as objects. Serializable lets the whole object be passed through a Bundle or
 * Intent.
 */
package com.valsafen.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * refundPolicyUrl reads the key refundProtocol, and customerPhone accepts either
 * customerServicePhone or customerPhone.
 */
data class AppConfigInfo(
    val userProtocol: String,
    val privacyPolicyUrl: String,
    @SerializedName("refundProtocol") val refundPolicyUrl: String,
    val giftWallRule: String,
    val splashUrl: String?,
    val globalChatRoomId: String?,
    val personalCollect: String?,
    @SerializedName(value = "customerServicePhone", alternate = ["customerPhone"]) val customerPhone: String?,
    val versionManagement : VersionManagement,
    val authManagement: AuthManagement,
    val h5Management : H5Management,
    val switchManagement: SwitchManagement,
    val dynamicViewConfig: DynamicViewConfig?,
    val boolFacebookLogin : Boolean,
    val boolVPNRecharge: Boolean,
    val storyDisplayLimit: Int = 0,
    val eventShow:Boolean,
    var roomConfig:RoomConfig,
    var serverTime:Long,
    val indexSpecialTheme: Boolean? = false,
    val indexSpecialThemeConfig: IndexSpecialThemeConfig
) : Serializable
