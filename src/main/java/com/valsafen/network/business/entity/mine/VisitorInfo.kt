/*
 * Holds one visitor entry for a multi-type list adapter; every field is nullable and starts as
 * null, so any value never set stays null.
 */
package com.valsafen.network.business.entity.mine

import com.chad.library.adapter.base.entity.MultiItemEntity

class VisitorInfo : MultiItemEntity {
    var isVisitorStealth: Int? = null
    var uid: Int? = null
    var nickName: String? = null
    var labelList: List<String>? = null
    var gender: Int? = null
    var avatar: String? = null
    var wealthTagUrl: String? = null
    var charmTagUrl: String? = null
    var vipLevel: String? = null
    var nationPic: String? = null
    var isFans: Int? = null
    var isFollow: Int? = null
    var dateline: Long? = null
    var onLive: Int? = null
    var roomId: Int? = null
    var headFrameUrl: String? = null
    var streamId: String? = null

    // Stealth visitors use item type 1, everyone else 0
    override fun getItemType(): Int {
        // A null flag and any flag value other than 1 both fall through to the normal item type.
        return if (isVisitorStealth != null && isVisitorStealth == 1) {
            TYPE_VISITOR_STEALTH
        } else {
            TYPE_VISITOR_NORMAL
        }
    }
}
