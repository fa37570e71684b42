/*
 * Reads a deep link URI, forwards to one of three screens chosen by its type query parameter, and
 * then closes itself. Type 1 opens user details with targetUid, type 2 opens a dynamic detail with
 * dynamicId, and type 3 enters a live room with roomId and streamId. A missing or empty parameter
 * leaves its field at the -1 or null default.
 */
package com.valsafen.liveroom.view

import android.net.Uri
import android.os.Bundle
import app.liveroom.binding.LiveDeepLinkBinding
import app.nav.DynamicRouter
import app.nav.MineRouter
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.utils.ChatRoomUtils

class DeepLinkActivity : BaseViewBindingActivity<LiveDeepLinkBinding>() {
    private var dynamicId: String? = null
    private var streamId: String? = null
    /**
     * -1 means no type was given; it matches no branch, so nothing opens before finish.
     */
    private var type = -1
    private var targetUid = -1
    private var roomId = -1


    // 根据 type 跳转：1 用户详情，2 动态详情，3 直播间
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = intent?.data
        uri?.let {
            val typeString = it.getQueryParameter("type")
            if (!typeString.isNullOrEmpty()){
                // toInt throws NumberFormatException for a non-numeric value such as type=abc.
                type = typeString.toInt()
            }
            if (type == 1) {
                val aTargetUid = it.getQueryParameter("targetUid")
                if (!aTargetUid.isNullOrEmpty()) {
                    targetUid = aTargetUid.toInt()
                }
                MineRouter.navigateToUserDetails(targetUid)
            } else if (type == 2) {
                val aDynamicId = it.getQueryParameter("dynamicId")
                if (!aDynamicId.isNullOrEmpty()) {
                    dynamicId = aDynamicId
                }
                DynamicRouter.openDynamicDetail(dynamicId!!)
            } else if (type == 3) {
                val aRoomId = it.getQueryParameter("roomId")
                if (!aRoomId.isNullOrEmpty()) {
                    roomId = aRoomId.toInt()
                }
                val aStreamId = it.getQueryParameter("streamId")
                if (!aStreamId.isNullOrEmpty()) {
                    streamId = aStreamId
                }
                // The room is entered with hostUserId 0 and type 0. streamId stays null when the
                // link has none.
                ChatRoomUtils.enterRoom(
                    EnterRoomParams(
                        streamId = streamId,
                        hostUserId = 0,
                        roomId = roomId,
                        type = 0,
                    )
                )
            }
            // Runs after any branch, including an unknown type, but only when the intent carries a
            // data URI.
            finish()
        }
    }

    override fun generateViewBinding(): LiveDeepLinkBinding {
        return LiveDeepLinkBinding.inflate(layoutInflater)
    }

}
