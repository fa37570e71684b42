/*
 * Routes server-notice IM messages by the numeric `types` field of their JSON payload. A forbid
 * notice is checked with the server and then shown as a blocking dialog. Two other types are
 * re-posted on EventBus as `HostForbidEvent`, and one more queues a sound. `accept` parses
 * `msg.data` once, and each branch parses `dataBean.extra` into its own bean. A failed parse ends
 * handling quietly, and `accept` returns false on every path.
 */
package com.valsafen.message.chat.receive

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.R
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.utils.DateUtils
import com.valsafen.im.service.event.AccountForbidEvent
import com.valsafen.im.service.messagecontent.RXServerNoticeMessageContent
import com.valsafen.im.service.model.ExtraBean
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiManager
import com.valsafen.widget.gift.GiftDialogQueue
import io.rong.imlib.model.Message
import app.json.MCJsonUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import log.AppLogger
import org.greenrobot.eventbus.EventBus

class ServerNoticeMsgHandleStrategy : MessageFilter {
    companion object {
        val TAG: String = ServerNoticeMsgHandleStrategy::class.java.simpleName
    }

    override fun accept(message: Message): Boolean {
        AppLogger.log(TAG, "handleReceivedMsg$message")
        // Precondition: the content must be an `RXServerNoticeMessageContent`, since any other
        // type makes this cast throw.
        val msg = message.content as RXServerNoticeMessageContent
        val dataBean =
            MCJsonUtil.fromJsonClass(msg.data, SystemMessageContentDataBean::class.java)
        if (dataBean == null) return false
        when (dataBean.types) {
            400 -> handleAccountForbid(dataBean)

            500 -> {
                val deBlockEvent =
                    MCJsonUtil.fromJsonClass(dataBean.extra,HostForbidEvent::class.java) ?: return false
                EventBus.getDefault().post(deBlockEvent)
            }

            501 -> {
                val event =
                    MCJsonUtil.fromJsonClass(dataBean.extra,
                        HostForbidEvent::class.java) ?: return false
                EventBus.getDefault().post(event)
            }

            409 -> {
                playExtraSound(dataBean)
            }
        }
        // Types with no branch fall through without action and also return false.
        return false
    }

    private fun showForbidDialog(activity: Activity, event: AccountForbidEvent) {
        // Zero marks a permanent forbid; any other value is taken as seconds and scaled to
        // milliseconds, so 90 becomes 90000.
        val left = if (event.unLockTime == 0L) {
            activity.getString(R.string.common_forbid_forever)
        } else {
            activity.getString(
                R.string.common_deblock_date,
                DateUtils.formatMillisDefault(event.unLockTime * 1000)
            )
        }

        val message =
            left + " " + event.messageByLanguage
        val dialog = SingleConfirmDialog.factory.create(
            activity.getString(R.string.common_forbid_use),
            message
        )
        dialog.setConfirmListener(ForbidDialogClickListener(activity))
        // fall back to the current top activity if this one's fragment manager is gone
        val act = if ((activity as FragmentActivity).supportFragmentManager.isDestroyed) {
            ActivityUtils.getTopActivity()
        } else {
            activity
        }
        // `showNow` adds the dialog at once under the tag "dialog".
        dialog.showNow((act as FragmentActivity).supportFragmentManager, "dialog")
    }

    /**
     * Captures the top activity before the network call. Only a true `checkUserForbid` result
     * posts the event and shows the dialog; a thrown exception is logged and ends the coroutine.
     */
    fun handleAccountForbid(dataBean: SystemMessageContentDataBean) {
        val bean = MCJsonUtil.fromJsonClass(dataBean.extra,AccountForbidEvent::class.java)
        if (bean == null) return
        val activity = ActivityUtils.getTopActivity() ?: return
        // A finishing or destroyed activity cannot host the dialog, so the notice is dropped
        // before any request is made.
        if (activity.isFinishing || activity.isDestroyed) return
        val service = ApiManager.instance.build(MineService::class.java)
        MainScope().launch {
            // confirm the forbid state with the server before showing the dialog
            val uid = UserInfoManager.getCurrentUser()?.uid ?: 0
            val resp = try {
                service.checkUserForbid(uid)
            } catch (e: Exception) {
                AppLogger.log(TAG, "checkUserForbid failed: $e")
                return@launch
            }
            // A null or false `data` shows nothing.
            if (resp.data == true) {
                EventBus.getDefault().post(bean)
                showForbidDialog(activity, bean)
            }
        }
    }

    /**
     * Queues nothing unless `extra` parses and carries a `playUrl`. `soundPath` may be null and is
     * passed on unchanged.
     */
    private fun playExtraSound(dataBean: SystemMessageContentDataBean) {
        val bean: ExtraBean =
            MCJsonUtil.fromJsonClass(dataBean.extra,ExtraBean::class.java) ?: return
        val url = bean.playUrl ?: return
        val path = bean.soundPath
        GiftDialogQueue.enqueue(Pair(url, path))
    }

    /**
     * Keeps the activity only to resolve the logout message string; confirming posts
     * `LoginOutEvent` with code 3.
     */
    class ForbidDialogClickListener(private val activity: Activity) : SingleConfirmDialog.OnConfirmListener {
        override fun onConfirm() {
            EventBus.getDefault()
                .post(LoginOutEvent(3, activity.getString(R.string.common_forbid_use)))
        }
    }
}
