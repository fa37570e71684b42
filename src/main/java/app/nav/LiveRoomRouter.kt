/*
 * Opens live-room screens through ARouter paths, with the room ID and other arguments sent as
 * extras. The admin, blacklist, background and settings openers each send roomId, and the settings
 * opener also sends isMysteryMan. openLiveRoom is the only method with logic: it drops taps
 * flagged by ClickUtils and, for the signed-in host, marks the room parameters as a re-entry
 * before passing them on.
 */
package app.nav

import android.os.Parcelable
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.ClickUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserSession

object LiveRoomRouter {
    fun openAdminAdd(roomId: Int) {
        ARouter.getInstance()
            .build("/liveroom/ChatRoomAdminAddActivity")
            .withInt("roomId", roomId)
            .navigation()
    }

    fun openAdminList(roomId: Int) {
        ARouter.getInstance()
            .build("/liveroom/ChatRoomAdminListActivity")
            .withInt("roomId", roomId)
            .navigation()
    }

    fun openRoomBackground(roomId: Int) {
        ARouter.getInstance()
            .build("/liveroom/ChatRoomBackgroundActivity")
            .withInt("roomId", roomId)
            .navigation()
    }

    fun openBlackAdd(roomId: Int) {
        ARouter.getInstance()
            .build("/liveroom/ChatRoomBlackAddActivity")
            .withInt("roomId", roomId)
            .navigation()
    }

    fun openBlackList(roomId: Int) {
        ARouter.getInstance()
            .build("/liveroom/ChatRoomBlackListActivity")
            .withInt("roomId", roomId)
            .navigation()
    }

    fun openRoomSetting(roomId: Int, isMysteryMan: Boolean) {
        ARouter.getInstance()
            .build("/liveroom/ChatRoomSettingActivity")
            .withInt("roomId", roomId)
            .withBoolean("isMysteryMan", isMysteryMan)
            .navigation()
    }

    /**
     * mysteryManSimpleInfo and hostForbid go as Serializable extras while livedata goes as
     * Parcelable, so the receiving screen has to read each with the matching getter.
     */
    fun openHostLiveFinish(
        mysteryManSimpleInfo: MysteryManSimpleInfo?,
        roomId: Int,
        roomType: Int,
        livedata: Parcelable,
        isViolation: Boolean,
        violationContent: String?,
        hostForbid: HostForbidEvent?
    ) {
        // Nullable values are sent as null.
        ARouter.getInstance()
            .build("/liveroom/HostLiveFinishActivity")
            .withSerializable(
                "mysteryManSimpleInfo",
                mysteryManSimpleInfo
            )
            .withInt("roomId", roomId)
            .withInt("roomType", roomType)
            .withParcelable("livedata", livedata)
            .withSerializable("hostForbid", hostForbid)
            .withString("violationContent", violationContent)
            .withBoolean("isViolation", isViolation)
            .navigation()
    }

    fun openLiveRoom(roomParams: EnterRoomParams, roomJson: String? = null) {
        // A tap that ClickUtils.isFastClick() flags ends the call with no navigation and no change
        // to roomParams.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // With no signed-in user, the params pass through unchanged.
        val user = UserSession.getUserInfo();
        if (user != null) {
            // This changes the caller's roomParams object before it is parceled. Example: with
            // user uid 42, hostUserId 42 and roomId 7, reEnter becomes true and identityType
            // becomes 1; the same values with roomId 0 leave both fields as they were.
            if (roomParams.hostUserId == user.uid && roomParams.roomId != 0) {// the host re-enters their own room
                roomParams.reEnter = true;
                roomParams.identityType = 1;
            }
        }
        ARouter.getInstance()
            .build("/liveroom/LiveRoomActivity")
            .withString("roomJson", roomJson)
            .withParcelable("roomParams", roomParams)
            .navigation();
    }

    fun openTranslateDownload() {
        ARouter.getInstance()
            .build("/liveroom/TranslateDownloadActivity")
            .navigation();
    }
}
