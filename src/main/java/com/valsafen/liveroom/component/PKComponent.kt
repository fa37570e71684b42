package com.valsafen.liveroom.component

import android.view.TextureView
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.widget.SvgaAnimLayout
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.PKDisconnectEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.liveroom.PkAnchorInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.widget.model.GiftUser
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The 1v1 PK layer over the host's video: the two anchors, their mute icons and the PK gift
 * effects. rootView is the view inflated from the PK stub.
 */
class PKComponent(
    private val pkViewModel: PKViewModel,
    private val fragment: LiveRoomFragment,
    private val textureView: TextureView,
    val rootView: View,
    var pkUserInfo: PKUserInfo?,
    private var roomInfo: RoomInfo?,
) : BaseComponent() {

    val containerView: View get() = rootView

    val pkView: View get() = rootView

    var isVipEnter: Boolean = false

    private var pkEndTime: Long = 0L

    /** Milliseconds left in the PK; handed to the float player when the room goes to a small window. */
    val extraTime: Long
        get() = (pkEndTime - System.currentTimeMillis()).coerceAtLeast(0L)

    init {
        roomInfo?.pkAnchorInfo?.let { pkEndTime = System.currentTimeMillis() + it.pkLeftSeconds * 1000L }
    }

    private val pkSvgaGift: SvgaAnimLayout = rootView.findViewById(R.id.live_container_pk_svga_gift)

    private val giftLinkedList by lazy { LinkedList<PKGift>() }


    private inner class GiftAnimFinishListener : SvgaAnimLayout.FinishListener {

        /**
         * Finishing the PK waits until the gift animation ends and its view is hidden.
         */
        override fun onFinish() {
            pkSvgaGift.visibility = View.GONE

            requestFinishPk()
        }
    }

    /** Host and PK opponent, the two users a gift can be sent to during the PK. */
    val giftUsers: MutableList<GiftUser>
        get() {
            val users = mutableListOf<GiftUser>()
            roomInfo?.let { users.add(GiftUser(it.roomAnchorUid, it.avatar)) }
            pkUserInfo?.let { users.add(GiftUser(it.anchorUid, it.anchorAvatar)) }
            return users
        }

    override fun onVisible(host: LifecycleOwner) {
        pkUserInfo?.let { setGuestMute(it.silent == 1) }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onHidden(host: LifecycleOwner) {
        giftLinkedList.clear()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /** The two hosts parted (the room's notice 14): the room leaves the PK layout. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkDisconnectEvent(event: PKDisconnectEvent) {
        if (!active) return
        fragment.finishPk(fragment.textureView)
    }

    fun getHostGiftView(): View = textureView

    fun getGuestGiftView(): View = pkSvgaGift

    fun resetPk(info: RoomInfo) {
        roomInfo = info
        giftLinkedList.clear()
        pkSvgaGift.visibility = View.GONE
        setHostMute(false)
        setGuestMute(false)
    }

    /**
     * Builds the opponent from the room's PK anchor, keeps it and returns it.
     */
    fun setPKInfo(info: PkAnchorInfo): PKUserInfo {
        val user = PKUserInfo(
            0,
            info.roomAnchorUid,
            info.roomAnchorNickName,
            info.avatar,
            info.zegoPlayCdnUrl,
            info.streamId,
            info.roomId,
            null,
            null,
            null,
            0,
            info.silent,
            boolMute = info.boolMute ?: false,
            camera = info.camera ?: 0,
            multiBackground = info.multiBackground ?: ""
        )
        pkUserInfo = user
        pkEndTime = System.currentTimeMillis() + info.pkLeftSeconds * 1000L
        setGuestMute(info.silent == 1)
        return user
    }

    fun bindPkUser(user: PKUserInfo?) {
        pkUserInfo = user
        setGuestMute(user?.silent == 1)
    }

    fun setHostMute(mute: Boolean) {
        rootView.findViewById<View>(R.id.live_iv_icon_host_mute)?.visibility = if (mute) View.VISIBLE else View.GONE
    }

    fun setGuestMute(mute: Boolean) {
        rootView.findViewById<View>(R.id.live_iv_icon_guest_mute)?.visibility = if (mute) View.VISIBLE else View.GONE
    }

    private fun requestFinishPk() {
        val target = pkUserInfo ?: return
        pkViewModel.finishPk(fragment.roomId, target.anchorUid, target.type)
    }
}
