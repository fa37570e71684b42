/*
 * Carries the display extras for one chat message, such as level icons, text colour, bubble
 * border, labels and avatar frame.
 */
package com.lib.live.model

data class MessageExtra(
    var wealthLevelUrl: String?,
    val vipLevelUrl: String?,
    val textColor: String?,  //字体颜色
    val bubbleBox: String?,  //气泡边框路径
    val labelList: List<String>?,    //标签数组
    var headFrameUrl: String? = null,      //头像框路径
    var isManager: Int = 0       //是否为管理员
)
