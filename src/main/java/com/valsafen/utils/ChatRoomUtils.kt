/*
 * Decides whether and how a live room can be opened, then opens it through LiveRoomRouter.
 * enterRoomJudge asks the server whether the room can be entered and hands the adjusted params to
 * enterRoom. enterRoom filters out repeat entries, and for type 2 rooms without a known password
 * it asks the server whether one is needed. It then either opens the room or shows
 * ChatRoomPwdDialog, whose confirm runs verifyRoomPassword. Every request runs on Dispatchers.IO,
 * posts a LoginOutEvent on code 4020 and turns thrown errors into a response via ApiException.
 * currentRoomId is shared state read by all entry paths.
 */
package com.valsafen.utils

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valsafen.common.utils.AppInfo
import com.valsafen.base.R
import com.valsafen.common.model.ConversationToChatRoomEvent
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.widget.MCProgressDialog
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.EnterRoomCheckInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.service.ChatRoomService
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import app.json.MCJsonUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.nav.LiveRoomRouter
import app.user.UserSession

object ChatRoomUtils {

    /**
     * Both services are built once, when the object is first used, and are shared by every call
     * below.
     */
    private val chatRoomService = ApiManager.instance.build(ChatRoomService::class.java)
    private val liveRoomService = ApiManager.instance.build(LiveRoomService::class.java)
    /**
     * -1 means no current room; resetCurrentRoomId restores it. Entry guards and the
     * conversation-event checks compare against it.
     */
    var currentRoomId = -1

    /**
     * 进入房间判断
     */
    @JvmStatic
    fun enterRoomJudge(roomParams: EnterRoomParams, fromFloatWindow: Boolean? = null, fromConversation: Boolean? = null, clearEnterRoomHistory: Boolean? = null) {
        // Replaces the cached room list with a new empty list before the check runs.
        if (clearEnterRoomHistory == true) {
            LiveRoomCacheInfo.roomInfoList = ArrayList()
        }
        // MainScope runs on the main thread, so the toasts and navigation below run there; only
        // the request switches to IO.
        MainScope().launch {
            try {
                // Errors thrown by the request become a response via ApiException, so the outer
                // catch only sees failures after this block.
                val response = withContext(Dispatchers.IO) {
                    try {
                        val result = liveRoomService.enterRoomCheck(roomParams.roomId)
                        // A 4020 result still flows on as a normal non-success response, so its
                        // message is also shown as a toast below.
                        if (result.retCode == 4020) {
                            // 用户需要登录
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                        }
                        result
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
                if (response.retCode == REQUEST_SUCCESS) {
                    // This cast throws if data is null or another type; the outer catch then shows
                    // a toast and records the error.
                    val info = response.data as EnterRoomCheckInfo
                    roomParams.voiceVideoType = info.voiceVideoType
                    val streamId = info.streamId
                    // Keeps the caller's stream id unless the server returned a non-empty one.
                    if (streamId != null && streamId.isNotEmpty()) {
                        roomParams.streamId = streamId
                    }

                    // A negative type stops entry silently, with only a Crashlytics record and no
                    // message to the user.
                    if (roomParams.voiceVideoType < 0) {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("voiceVideoType - enterRoomJudge :${roomParams.voiceVideoType}"))
                        return@launch
                    }

                    // These two maintain checks run only when isLoggedIn returns false; otherwise
                    // entry goes straight to enterRoom.
                    if (!UserSession.isLoggedIn()) {
                        if (info.boolMyRoom && info.isMaintain != null && info.isMaintain == 1) {
                            // 进入自己未关播的当前房间
                            val userInfo = UserSession.getUserInfo()
                            // Fresh params are built from the check's stream id, the current
                            // user's uid (0 when there is none) and the requested room id. The
                            // caller's flags are not passed along, so enterRoom uses its defaults.
                            enterRoom(EnterRoomParams(
                                    info.streamId,
                                    userInfo?.uid ?: 0,
                                    roomParams.roomId,
                                    null,
                                    true,
                                    2,
                                    2,
                                    isMaintain = 1,
                                    switchBackgroundTimeout = info.switchBackgroundTimeout,
                                    voiceVideoType = info.voiceVideoType
                                    ))
                            return@launch
                        }
                        // Reached when isMaintain is 1 but the room is not the user's own: entry
                        // is refused with a toast.
                        if (info.isMaintain != null && info.isMaintain == 1) {
                            // 有直播间未关播
                            Toast.makeText(AppInfo.application, AppInfo.application.getString(R.string.base_please_close_last_live_room), Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                    }
                    // The server's room id replaces the requested one before entry.
                    roomParams.roomId = info.roomId
                    enterRoom(roomParams, fromFloatWindow = fromFloatWindow, fromConversation = fromConversation)

                } else {
                    Toast.makeText(AppInfo.application, response.msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Toast and Crashlytics record share the exception message, which may be null.
                Toast.makeText(AppInfo.application, e.message, Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(Throwable("enterRoomJudge:${e.message}"))
            }
        }
    }

    /**
     * 验证房间密码
     */
    private suspend fun verifyRoomPassword(roomParams: EnterRoomParams, roomList: String?, roomConstraint: String?, isFromAllConversationList: Boolean?) {
        // The typed password and room id are sent as a JSON body built by toRequestBody below.
        val jsonObject = JsonObject()
        jsonObject.addProperty("password", roomConstraint)
        jsonObject.addProperty("roomId", roomParams.roomId)
        val response = withContext(Dispatchers.IO) {
            try {
                val result = chatRoomService.checkVerifyPassword(jsonObject.toRequestBody())
                if (result.retCode == 4020) {
                    // 用户需要登录
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                }
                result
            } catch (e: Throwable) {
                ApiException.build(e).toResponse()
            }
        }
        // Only a success response opens the room; any other response just shows its message.
        if (response.retCode == REQUEST_SUCCESS) {
            // A null or "[]" list skips parsing; a list that fails to parse is left null, so the
            // loop does nothing.
            if (roomList != null && roomList != "[]") {
                var infoList: List<LiveRoom>? = null
                try {
                    infoList = MCJsonUtil.gson.fromJson<List<LiveRoom>>(roomList, object : TypeToken<List<LiveRoom>>() {}.type)
                } catch (e: Exception) {
                    MCJsonUtil.tag
                    e.message
                }
                infoList?.forEach {
                    if (it.roomId == roomParams.roomId) {
                        it.password = roomConstraint
                    }
                }
                // The conversation event is posted only when coming from the conversation list
                // while a room is already current.
                if (isFromAllConversationList == true && currentRoomId != -1) {
                    // 从聊天列表跳转进入了房间
                    EventBus.getDefault().post(ConversationToChatRoomEvent(roomParams.roomId))
                }
                // The password is stored on the params so the opened room gets it, and a later
                // enterRoom call skips the password check.
                roomParams.password = roomConstraint
                LiveRoomRouter.openLiveRoom(roomParams)
            } else {
                if (isFromAllConversationList == true && currentRoomId != -1) {
                    // 从聊天列表跳转进入了房间
                    EventBus.getDefault().post(ConversationToChatRoomEvent(roomParams.roomId))
                }
                roomParams.password = roomConstraint
                LiveRoomRouter.openLiveRoom(roomParams)
            }
        } else {
            Toast.makeText(AppInfo.application, response.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Serialises the object into a UTF-8 JSON request body; toMediaTypeOrNull gives null if the
     * type string cannot be parsed.
     */
    private fun JsonObject.toRequestBody(): RequestBody {
        val JSON = "application/json;charset=utf-8".toMediaTypeOrNull()
        return this.toString().toRequestBody(JSON)
    }

    fun resetCurrentRoomId() {
        currentRoomId = -1
    }

    /**
     * True when the current user hosts the room and the room id is non-zero; enterRoom uses this
     * to let hosts re-enter their own current room.
     */
    private fun isMyRoom(roomParams: EnterRoomParams) =
            roomParams.hostUserId == UserSession.getUserInfo()?.uid && roomParams.roomId != 0

    /**
     * Shows the password prompt on the top activity; the typed password is checked through
     * verifyRoomPassword.
     */
    private fun showPasswordDialog(roomParams: EnterRoomParams, list: String?, fromConversation: Boolean?) {
        val chatRoomPwdDialog = ChatRoomPwdDialog()
        // With no top activity the dialog is never shown and nothing happens.
        val activity = ActivityUtils.getTopActivity() ?: return
        chatRoomPwdDialog.setOnClickListener(object : ChatRoomPwdDialog.ConfirmListener {
            override fun onConfirm(content: String) {
                // Verification runs in a new coroutine, and the dialog is dismissed right away
                // without waiting for the result.
                MainScope().launch {
                    verifyRoomPassword(roomParams, list, content, fromConversation)
                }
                chatRoomPwdDialog.dismissAllowingStateLoss()
            }

            override fun onCancel() {
            }
        })
        if (activity is FragmentActivity) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val supportFragmentManager = activity.supportFragmentManager
                supportFragmentManager.findFragmentByTag("room_pwd_dialog")
                // Showing a fragment after state is saved throws, so the dialog is skipped while
                // the activity is finishing, destroyed or saved.
                if (!supportFragmentManager.isStateSaved) {
                    chatRoomPwdDialog.show(supportFragmentManager, "room_pwd_dialog")
                }
            }
        }
    }

    fun enterRoom(roomParams: EnterRoomParams, list: String? = null, fromFloatWindow: Boolean? = null, fromConversation: Boolean? = null) {
        // Blocks re-entering the current room unless coming from the float window or as host.
        // Example: currentRoomId 15, roomId 15, fromFloatWindow null, host another user gives the
        // toast; fromFloatWindow true opens the room.
        if (fromFloatWindow != true && roomParams.roomId == currentRoomId && currentRoomId != -1 && roomParams.roomId != 0 && !isMyRoom(roomParams)) {
            // 重复加入房间
            Toast.makeText(AppInfo.application, AppInfo.application.getString(R.string.live_room_you_already_in_room), Toast.LENGTH_SHORT).show()
            return
        } else if (roomParams.identityType == 1 && currentRoomId != -1) {
            Toast.makeText(AppInfo.application, AppInfo.application.getString(R.string.live_room_you_already_in_room), Toast.LENGTH_SHORT).show()
            return
        } else if (roomParams.type == 2) {
            // The server is asked about a password only when the call is not from the float window
            // and no password is already known. A non-null fromFloatWindow, even false, opens the
            // room directly.
            if (fromFloatWindow == null && roomParams.password == null) {
                // 先判断房间是否需要密码
                var progressDialog: MCProgressDialog? = null
                val activity = ActivityUtils.getTopActivity()
                // The progress dialog is shown only for a FragmentActivity while the app is in the
                // foreground, so it may be null below.
                if (activity is FragmentActivity) {
                    if (AppUtils.isAppForeground()) {
                        val mcProgressDialog = MCProgressDialog()
                        progressDialog = mcProgressDialog
                        mcProgressDialog.show(activity.supportFragmentManager, "progress")
                    }
                }
                try {
                    MainScope().launch {
                        val response = withContext(Dispatchers.IO) {
                            try {
                                // The room id is sent with the fixed second argument "0".
                                val result = chatRoomService.judgeRoomPassword(roomParams.roomId, "0")
                                if (result.retCode == 4020) {
                                    // 用户需要登录
                                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                                }
                                result
                            } catch (e: Throwable) {
                                ApiException.build(e).toResponse()
                            }
                        }
                        if (response.retCode == REQUEST_SUCCESS) {
                            val dialog = progressDialog
                            if (dialog != null) {
                                if (dialog.isAdded) {
                                    dialog.dismissAllowingStateLoss()
                                }
                            }
                            // Data equal to Int 0 opens the room directly. Any other value,
                            // including a non-Int or null, shows the password dialog; for example
                            // 1 prompts.
                            val boolNeedPassword = response.data as? Int
                            if (boolNeedPassword != null && boolNeedPassword == 0) {
                                if (fromConversation == true && currentRoomId != -1) {
                                    // 从聊天列表跳转进入了房间
                                    EventBus.getDefault().post(ConversationToChatRoomEvent(roomParams.roomId))
                                }
                                LiveRoomRouter.openLiveRoom(roomParams)
                            } else {
                                showPasswordDialog(roomParams, list, fromConversation)
                            }
                        } else {
                            // A failed check only dismisses the progress dialog; no message is
                            // shown and the room is not opened.
                            val dialog = progressDialog
                            if (dialog != null && dialog.isAdded) {
                                dialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(AppInfo.application, e.message, Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(Throwable("userEnterRoom:${e.message}"))
                }
            } else {
                // Float window entries and params that already carry a password open without a
                // server check.
                LiveRoomRouter.openLiveRoom(roomParams)
            }
        } else {
            // Rooms of any type other than 2 open directly, after the same conversation-event rule
            // used above.
            if (fromConversation == true && currentRoomId != -1) {
                // 从聊天列表跳转进入了房间
                EventBus.getDefault().post(ConversationToChatRoomEvent(roomParams.roomId))
            }
            LiveRoomRouter.openLiveRoom(roomParams)
        }
    }

}
