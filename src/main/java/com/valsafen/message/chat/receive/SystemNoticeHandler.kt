/*
 * Turns server notice messages into app-side effects. handleMessage casts the message content,
 * parses its JSON data into a SystemMessageContentDataBean and dispatches on types, parsing the
 * nested extra JSON again in each branch. Account bans go through handleAccountForbid, which
 * checks the ban through MineService on an IO coroutine, then posts the event and calls
 * showAccountForbidDialog back on the main thread; confirming that dialog posts a LoginOutEvent.
 * Gift notices either post an InterActiveGiftEvent or reach playGiftSound, which enqueues a triple
 * into GiftDialogQueue, and anchor ban notices are reposted as HostForbidEvent. The handler keeps
 * no state between calls, and its results leave only through EventBus, the gift queue and dialogs.
 */
package com.valsafen.message.chat.receive

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.R
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.model.InterActiveGiftEvent
import com.valsafen.common.model.InterActiveUserInfo
import com.valsafen.common.utils.DateUtils
import com.valsafen.im.service.event.AccountForbidEvent
import com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent
import com.valsafen.im.service.model.ExtraBean
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FOREVER_BAN_ANCHOR
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_SEAL_STOP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_TEMP_BAN_ANCHOR
import com.valsafen.network.business.entity.LOGOUT_TYPE_ACCOUNT_BANNED
import com.valsafen.network.business.entity.LOGOUT_TYPE_FORBID
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.widget.gift.GiftDialogQueue
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.TagLogger
import app.user.UserSession
import org.greenrobot.eventbus.EventBus

/**
 * 系统通知消息处理器
 *
 * 负责处理系统服务器发出的各类通知消息，包括账号封禁、特效礼物播放、
 * 主播封禁通知等。
 *
 * # 处理的消息类型（types）
 *
 * - **400**：账号被封禁通知 → 服务端校验后广播 [AccountForbidEvent] 并弹出封禁弹窗
 * - **409**：特效礼物通知 → 互动礼物广播 [InterActiveGiftEvent]，其余入队 [GiftDialogQueue] 播放动画
 * - **500 / 501**：广播 [HostForbidEvent]
 *
 * @see MessageHandler 实现的接口
 * @see HostForbidEvent
 */
class SystemNoticeHandler : MessageHandler {

    companion object {
        /** 类级别的日志标签 */
        val tag = SystemNoticeHandler::class.java.simpleName
    }

    /**
     * 处理系统通知消息的入口方法
     *
     * 1. 将 [Message.content] 强制转型为 [RXServerNoticeMessageContent]
     * 2. 将 JSON 字符串 [RXServerNoticeMessageContent.data] 解析为 [SystemMessageContentDataBean]
     * 3. 根据 [SystemMessageContentDataBean.types] 分发到对应的处理方法：
     *    - 400 → [handleAccountForbid]
     *    - 409 → 互动礼物广播 [InterActiveGiftEvent]，否则 [playGiftSound]
     *    - 500/501 → 广播 [HostForbidEvent]
     *
     * @param message 通过 RongIM 接收到的消息实例
     * @return 始终返回 false
     */
    override fun handleMessage(message: Message): Boolean {
        TagLogger.trace(tag, "handleReceivedMsg$message")
        // Precondition: message.content must be an RXServerNoticeMessageContent, because this
        // unchecked cast throws ClassCastException for any other content type.
        val content = message.content as RXServerNoticeMessageContent
        val systemMessageContentDataBean =
            MCJsonUtil.fromJsonClass(content.data, SystemMessageContentDataBean::class.java)
        // When parsing yields null, nothing is dispatched and the method still returns false.
        if (systemMessageContentDataBean != null) {
            // A types value matching none of the branches below is ignored without any logging.
            when (systemMessageContentDataBean.types) {
                // types=400：账号封禁 → 校验服务端封禁状态后弹窗
                SYSTEM_MESSAGE_TYPE_SEAL_STOP -> handleAccountForbid(systemMessageContentDataBean)
                // types=409：特效礼物
                SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT -> {
                    // extra is a second JSON string inside data. It is parsed here only to choose
                    // the branch, and playGiftSound parses it again from the bean.
                    val extraBean = MCJsonUtil.fromJsonClass(
                        systemMessageContentDataBean.extra,
                        ExtraBean::class.java
                    )
                    if (extraBean != null) {
                        // A roomId of 0 or a false interactiveGift flag both mean a plain effect,
                        // so only a nonzero room with interactiveGift set becomes an in-room
                        // event. For example, roomId 0 with interactiveGift true still goes to
                        // playGiftSound.
                        if (extraBean.roomId == 0 || !extraBean.interactiveGift) {
                            // 普通特效，直接入队播放动画
                            playGiftSound(systemMessageContentDataBean)
                        } else {
                            // 直播间互动礼物：构造目标用户列表
                            val ids = ArrayList<Int>()
                            // The id list holds exactly this one target.
                            ids.add(extraBean.targetUid!!.toInt())
                            // 目标用户昵称信息
                            val interActiveUserInfo = ArrayList<InterActiveUserInfo>()
                            val nickName = extraBean.nickName
                            // Without a nickname the user info list stays empty while ids still
                            // holds the target, so the two lists can differ in length.
                            if (nickName != null) {
                                val userInfo =
                                    InterActiveUserInfo(nickName, extraBean.targetUid!!.toInt())
                                interActiveUserInfo.add(userInfo)
                            }
                            // 广播互动礼物事件
                            val giftNum = extraBean.giftNum ?: 0
                            // giftNum is passed in two argument positions, and a null giftNum
                            // becomes 0 in both. Null giftPic and playUrl become empty strings,
                            // and the argument between the two counts is always 0.
                            EventBus.getDefault().post(
                                InterActiveGiftEvent(
                                    extraBean.roomId,
                                    extraBean.senderTargetUid,
                                    extraBean.giftPic ?: "",
                                    extraBean.playUrl ?: "",
                                    giftNum,
                                    0,
                                    ids,
                                    interActiveUserInfo,
                                    giftNum,
                                )
                            )
                        }

                    }
                }
                SYSTEM_MESSAGE_TYPE_TEMP_BAN_ANCHOR, SYSTEM_MESSAGE_TYPE_FOREVER_BAN_ANCHOR -> {
                    // 解析为 HostForbidEvent 并附上多语言消息后广播
                    val hostForbidEvent =
                        MCJsonUtil.fromJsonClass(
                            systemMessageContentDataBean.extra,
                            HostForbidEvent::class.java
                        )
                    // The outer bean's messageByLanguage is copied onto the parsed event so that
                    // subscribers receive the text together with it. A null parse result posts
                    // nothing.
                    hostForbidEvent?.apply { language = systemMessageContentDataBean.messageByLanguage }
                    hostForbidEvent?.let { EventBus.getDefault().post(it) }
                }
            }
        }
        return false
    }

    /**
     * 弹出账号封禁弹窗，确认后广播 [LoginOutEvent]
     *
     * @param activity 当前活动的 Activity
     * @param event 账号封禁事件，包含解封时间和原因提示
     */
    fun showAccountForbidDialog(activity: Activity, event: AccountForbidEvent) {
        // An unLockTime of 0 selects the permanent-ban text. Any other value is treated as seconds
        // and multiplied by 1000 before formatting, for example 60 becomes 60000.
        val forbidText = if (event.unLockTime == 0L) {
            activity.getString(R.string.common_forbid_forever)
        } else {
            activity.getString(
                R.string.common_deblock_date,
                DateUtils.formatDateTime(event.unLockTime * 1000)
            )
        }
        // The ban period text and the localized reason are joined with a single space.
        val message = forbidText + " " + event.getMessageByLanguage()
        val singleConfirmDialog = SingleConfirmDialog.newInstance(
            activity.getString(R.string.common_forbid_use),
            message
        )
        // The listener's only action is posting a LoginOutEvent with the forbid logout types and
        // the same title string the dialog shows.
        singleConfirmDialog.setOnConfirmListener(object : SingleConfirmDialog.OnConfirmListener {
            override fun onConfirm() {
                EventBus.getDefault().post(
                    LoginOutEvent(
                        LOGOUT_TYPE_FORBID,
                        activity.getString(R.string.common_forbid_use),
                        LOGOUT_TYPE_ACCOUNT_BANNED
                    )
                )
            }
        })
        try {
            // Both the passed activity and the fallback top activity must be FragmentActivity
            // instances, because they are cast before their fragment managers are used.
            var currentActivity = activity
            if ((currentActivity as FragmentActivity).supportFragmentManager.isDestroyed) {
                // Activity 已销毁，重新获取当前顶层 Activity 继续展示弹窗
                currentActivity = ActivityUtils.getTopActivity()
            }
            val fragmentManager = (currentActivity as FragmentActivity).supportFragmentManager
            // 使用 isStateSaved 检查规避 IllegalStateException
            if (!fragmentManager.isStateSaved) {
                // showNow attaches the dialog synchronously under the tag "dialog". If the state
                // is already saved, the dialog is dropped without notice.
                singleConfirmDialog.showNow(fragmentManager, "dialog")
            }
        } catch (e: NullPointerException) {
            /* 顶层 Activity 为空时静默忽略，不弹窗 */
        }
    }

    /**
     * 处理账号被封禁通知（types=400）
     *
     * 流程：
     * 1. 解析 extra 为 [AccountForbidEvent]
     * 2. 获取当前前台 Activity，若正在 finish/destroy 则忽略
     * 3. 通过协程异步请求 [MineService.checkUserForbid] 校验服务端封禁状态
     *    - 返回码 4020 → 广播 [LoginOutEvent]
     *    - 校验通过（resp.data == true）→ 广播 [AccountForbidEvent] 并弹出封禁弹窗
     *
     * @param systemMessageContentDataBean 包含 extra 字段的系统消息 Bean，其中 extra
     *   为 [AccountForbidEvent] 的 JSON 字符串
     */
    fun handleAccountForbid(systemMessageContentDataBean: SystemMessageContentDataBean) {
        val accountForbidEvent = MCJsonUtil.fromJsonClass(
            systemMessageContentDataBean.extra, AccountForbidEvent::class.java
        )
        if (accountForbidEvent != null) {
            // The activity checked here is captured and reused after the network call, which is
            // why showAccountForbidDialog checks again whether its fragment manager has been
            // destroyed in the meantime.
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            // 确保当前前台 Activity 存活，避免弹窗崩溃
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                // A new MainScope is created for each notice. The code after withContext resumes
                // on the main thread, so the dialog is shown from there.
                MainScope().launch {
                    val resp = withContext(Dispatchers.IO) {
                        try {
                            val services =
                                ApiManager.instance.build(MineService::class.java)
                            val userInfo = UserSession.getUserInfo()
                            // Without a session user, the check is sent with uid 0.
                            val uid = userInfo?.uid ?: 0
                            val result = services.checkUserForbid(uid)
                            // This LoginOutEvent is posted from the IO thread and does not depend
                            // on the data check below.
                            if (result.retCode == 4020) {
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                            }
                            result
                        } catch (e: Throwable) {
                            // Any failure is turned into a response object instead of propagating,
                            // so the coroutine always reaches the check below.
                            ApiException.build(e).toResponse()
                        }
                    }
                    // data is compared with true, so a null or false value produces neither the
                    // event nor the dialog.
                    if (resp.data == true) {
                        // The event is posted before the dialog is shown.
                        EventBus.getDefault().post(accountForbidEvent)
                        showAccountForbidDialog(topActivity, accountForbidEvent)
                    }
                }
            }
        }
    }

    /**
     * 播放特效礼物（types=409）
     *
     * 解析 extra 中的 [ExtraBean]，将 playUrl / soundPath / giftType 入队 [GiftDialogQueue]
     * 触发动画播放；playUrl 为空时不处理。
     *
     * @param systemMessageContentDataBean 包含 extra 字段的系统消息 Bean，其中 extra
     *   包含 playUrl / soundPath / giftType 等动画数据
     */
    fun playGiftSound(systemMessageContentDataBean: SystemMessageContentDataBean) {
        // extra is parsed independently here, so this method can also be called directly with any
        // bean whose extra holds ExtraBean JSON.
        val extraBean = MCJsonUtil.fromJsonClass(
            systemMessageContentDataBean.extra,
            ExtraBean::class.java
        )
        if (extraBean != null) {
            val playUrl = extraBean.playUrl
            // Without a playUrl nothing is queued. A missing soundPath becomes an empty string,
            // and giftType is passed unchanged.
            if (playUrl != null) {
                GiftDialogQueue.enqueue(Triple(playUrl, extraBean.soundPath ?: "", extraBean.giftType))
            }
        }

    }
}
