/*
 * Share-list user that also carries an optional list of label strings.
 */
package com.valsafen.network.business.entity.share

class OnlineShareUserInfo: BaseShareUserInfo() {

    // 标签列表
    var labelList: List<String>? = null

}
