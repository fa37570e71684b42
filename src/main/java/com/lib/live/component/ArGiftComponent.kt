/*
 * Shows AR gift stickers on the local video when a room gift event targets the current user, one
 * at a time in arrival order. Incoming gifts go into a queue whose head is the gift currently
 * playing. A main-thread handler drives playback with two messages. The "next" message plays the
 * head, downloading and unzipping it first if it is not on disk. The "end" message is sent after
 * the sticker's duration or on failure; it clears masks and pops the head. When the queue is
 * empty, the "next" step re-applies the user's own sticker path. A PK result display clears the
 * queue, and playback resumes when it closes.
 */
package com.lib.live.component

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.valsafen.common.manager.ResourceDownloader
import app.user.UserSession
import com.blankj.utilcode.util.FileUtils
import com.valsafen.base.core.BaseComponent
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.RoomGiftEvent
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.beauty.BeautyStickerHelper
import com.lib.live.model.ArInfoModel
import com.lib.live.model.PkResultShowingEvent
import com.lib.live.model.StickerSetEvent
import com.valsafen.common.manager.DownloadCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList

class ArGiftComponent(
    private var roomId: String,
    private val activity: BaseActivity,
    private var beautyManager: BeautyProcessor2,
) : BaseComponent() {

    /**
     * Assigned in onHidden; reading it before that throws, which isInsideStickerDir turns into
     * false.
     */
    private lateinit var giftStickerPath: String

    private val giftQueue by lazy { LinkedList<ArInfoModel>() }

    /**
     * Last sticker path set outside the gift flow; re-applied whenever the gift queue runs empty.
     */
    private var currentStickerPath: String? = null

    private val handler by lazy { GiftHandler(this) }

    /**
     * While true, newly queued gifts wait instead of starting.
     */
    private var pkShowing = false

    /**
     * Clears pending gifts and messages, then stops receiving events, so events arrive only
     * between onHidden and the next onVisible.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        reset()
        EventBus.getDefault().unregister(this)
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        giftStickerPath = "${activity.filesDir.absolutePath}/sticker"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeautyStickerSet(event: StickerSetEvent) {
        currentStickerPath = event.stickerPath
    }

    /**
     * AR送礼物事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: RoomGiftEvent) {
        // Only gifts in this room addressed to the logged-in user, with a folder name that
        // resolves inside the sticker directory, get queued.
        if (event.roomId != roomId) return

        val self = UserSession.userInfo ?: return
        if (event.targetUid != self.uid) return

        val folderName = event.folderName
        if (folderName.isNullOrBlank()) return
        if (!isInsideStickerDir(folderName)) return

        enqueueGift(folderName, event.zipUrl!!, event.stickerDuration)
    }

    /**
     * Compares canonical paths so "..", "." and symlinks are resolved first: with base
     * /files/sticker, "cat" gives /files/sticker/cat and passes, while "../x" or "." fail; any
     * exception also gives false.
     */
    private fun isInsideStickerDir(folderName: String): Boolean = runCatching {
        val base = File(giftStickerPath).canonicalFile
        val target = File(base, folderName).canonicalFile
        target != base && target.path.startsWith(base.path + File.separator)
    }.getOrDefault(false)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKResultShowEvent(event: PkResultShowingEvent) {
        pkShowing = event.isShowing
        // Showing drops everything queued or scheduled; once hidden again, a "next" step plays the
        // queue head or, if the queue is empty, restores the user's sticker.
        if (pkShowing) {
            reset()
        } else {
            handler.sendEmptyMessage(Msg.MSG_NEXT)
        }
    }

    private fun showSticker(
        folderName: String,
        stickerDurationValue: Int,
    ) {
        // A duration of 0 means the default 3 seconds; for example, 5 schedules the end message
        // after 5000 ms.
        val stickDuration = if (stickerDurationValue == 0) 3 else stickerDurationValue
        beautyManager.addMask("sticker/${folderName}")
        handler.sendEmptyMessageDelayed(Msg.MSG_STICKER_END, 1_000L * stickDuration)
    }

    private fun enqueueGift(folderName: String, zipUrl: String, stickerDuration: Int) {
        giftQueue.offerLast(ArInfoModel(folderName, zipUrl, stickerDuration))
        // Size 1 means the queue was empty, so nothing is playing and this gift must be started;
        // otherwise it waits for the current gift's end message.
        if (giftQueue.size == 1 && !pkShowing) {
            handler.sendEmptyMessage(Msg.MSG_NEXT)
        }
    }

    private fun reset() {
        giftQueue.clear()
        // Passing null removes every pending message, including a scheduled end, so a cleared
        // queue is not popped later.
        handler.removeCallbacksAndMessages(null)
    }

    fun updateBeautyManager(beautyManager: BeautyProcessor2) {
        this.beautyManager = beautyManager
    }

    fun updateStickerPath(path: String) {
        currentStickerPath = path
    }

    /**
     * 播放一条礼物贴纸：已缓存直接贴；未缓存则下载并解压
     */
    private fun playGift(gift: ArInfoModel) {
        // 已解压
        if (FileUtils.isFileExists("$giftStickerPath/${gift.folderName}")) {
            showSticker(gift.folderName, gift.stickerDuration)
            return
        }
        // 下载
        ResourceDownloader.instance.download(2, gift.zipUrl, gift.folderName, object : DownloadCallback {
            override fun onProgress(percent: Int) {}

            override fun onSuccess(zipPath: String) {
                // 解压到giftStickerPath
                val ok = BeautyStickerHelper.getInstance().unzip(zipPath, giftStickerPath)
                // 删除zip包
                FileUtils.delete(zipPath)
                // A failed unzip ends this gift at once, so the queue moves on to the next one.
                if (ok) showSticker(gift.folderName, gift.stickerDuration) else handler.sendEmptyMessage(Msg.MSG_STICKER_END)
            }

            override fun onFailed(msg: String?) {
                handler.sendEmptyMessage(Msg.MSG_STICKER_END)
            }
        })
    }

    fun updateRoomId(roomId: String) {
        this.roomId = roomId
    }

    private class GiftHandler(owner: ArGiftComponent) : Handler(Looper.getMainLooper()) {
        /**
         * Weak reference so pending messages don't keep the component alive; if it was collected,
         * messages are dropped.
         */
        private val ownerRef: WeakReference<ArGiftComponent> = WeakReference(owner)
        override fun handleMessage(msg: Message) {
            val owner = ownerRef.get() ?: return
            when (msg.what) {
                Msg.MSG_NEXT -> {
                    // Peek, not poll: the head stays queued while it plays and is removed only by
                    // the end message.
                    val nextModel = owner.giftQueue.peekFirst()
                    if (nextModel == null) {
                        owner.currentStickerPath?.let {
                            owner.beautyManager.addMask(it)
                        }
                    } else {
                        // 播放队头
                        owner.playGift(nextModel)
                    }
                }

                Msg.MSG_STICKER_END -> {
                    // Removes the gift sticker, drops the finished head and asks for the next
                    // gift; the size check keeps pop from throwing on a queue that reset has
                    // emptied.
                    owner.beautyManager.clearMasks()
                    if (owner.giftQueue.size > 0) {
                        owner.giftQueue.pop()
                    }
                    owner.handler.sendEmptyMessage(Msg.MSG_NEXT)
                }
            }
        }
    }

    companion object Msg {
        /**
         * Message codes for GiftHandler: 10001 plays the next queued gift, 10002 ends the current
         * one.
         */
        const val MSG_NEXT = 10001
        const val MSG_STICKER_END = 10002
    }
}
