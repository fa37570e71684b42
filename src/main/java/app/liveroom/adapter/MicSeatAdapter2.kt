/*
 * Binds mic-seat list items for a live room and keeps them updated in place. A full bind draws the
 * ballot spinner, vote count and background, role badge, and either an occupied seat or an empty
 * or locked one. For occupied seats of other users it also starts stream playback, and sound-level
 * callbacks pulse the speaking ring. Partial binds keyed by the first payload string update
 * identity, votes, emoji or speaking without redrawing the whole item. ballotMode and themeIndex
 * are adapter-wide and rebind every item when changed; a main-looper handler hides emojis after a
 * delay, and a view-keyed map tracks ballot rotation animators.
 */
package app.liveroom.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import view.adapter.BaseBindingAdapter
import app.live.callback.RtcEventHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeat
import com.valsafen.network.business.entity.liveroom.ROLE_HOST
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.ROLE_SUPER_MANAGER
import com.lib.live.LiveRoomManager2
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.liveroom.binding.ItemMicSeatBinding
import com.valsafen.common.utils.NumberFormatter
import live.room.effect.RoomIconResolver
import app.user.UserSession

/**
 * anchorMode enlarges the item views in createBinding and switches seat badges and empty-seat art
 * to the seat-number cases for 1000 and 1001. roomId is passed to every playback start, and
 * themeIndex selects the empty, locked and default seat icons through RoomIconResolver.
 */
class MicSeatAdapter2(
    val anchorMode: Boolean,
    var roomId: String,
    private var themeIndex: Int
) : BaseBindingAdapter<ChatRoomMicSeat, ItemMicSeatBinding>() {

    /**
     * Changed only through setBallotMode, which rebinds every item so the vote layout appears or
     * disappears at once.
     */
    private var ballotMode: Boolean = false

    companion object

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(helper: VBViewHolder<ItemMicSeatBinding>, item: ChatRoomMicSeat) {
        val viewBinding = helper.vb
        with(viewBinding) {

            if (item.showBallot) {
                roomIvItemBallot.visibility = View.VISIBLE
                // startRotation returns early while an animator for this view is running, so
                // repeated binds do not restart the spin.
                startRotation(roomIvItemBallot)
            } else {
                roomIvItemBallot.visibility = View.GONE
                stopRotation(roomIvItemBallot)
            }
            if (ballotMode) {
                // Empty seats get INVISIBLE rather than GONE, so they keep the vote row's space
                // and stay aligned with occupied seats.
                roomLayoutItemVote.visibility = if (item.onMic == 1) View.VISIBLE else View.INVISIBLE
            } else {
                roomLayoutItemVote.visibility = View.GONE
            }
            root.visibility = View.VISIBLE
            roomIvItemVoice.visibility = View.GONE
            roomIvItemMute.visibility = View.GONE
            roomTvItemName.setTextColor(context.resources.getColor(com.valsafen.base.R.color.white))
            if (ballotMode) {
                roomTvItemVote.text = NumberFormatter.formatCount(item.seatVoteInfoVo?.num ?: 0)
                // A missing boolAllTop counts as not top. For example, boolTopOne = true with
                // boolAllTop = null gives false, and only boolTopOne = true with boolAllTop =
                // false gives true.
                val isTopOne = item.seatVoteInfoVo?.boolTopOne == true && item.seatVoteInfoVo?.boolAllTop == false
                loadVoteBackground(item.seatVoteInfoVo?.voteLevelIcon,roomIvItemBgVote, isTopOne)
            }
            val seatInfo = item.seatInfo
            if (seatInfo != null) {
                // Every role other than ROLE_NORMAL and ROLE_HOST gets the admin icon here.
                if (seatInfo.role != ROLE_NORMAL) {
                    roomIvItemRole.setImageResource(
                        if (seatInfo.role == ROLE_HOST) R.drawable.room_icon_host_fang
                        else R.drawable.room_icon_admin_fang
                    )
                    roomIvItemRole.visibility = View.VISIBLE
                } else {
                    roomIvItemRole.visibility = View.GONE
                }
            } else {
                roomIvItemRole.visibility = View.GONE
            }
            if (item.onMic == 1) {//麦上用户
                roomIvItemSeatEmpty.visibility = View.GONE
                // In anchor mode only seats 1000 and 1001 load a badge. Otherwise the seat number
                // is written as the name and is then replaced by the nickname below whenever
                // seatInfo is present.
                if (anchorMode) {
                    if (item.seatNum == 1000) {
                        Glide.with(context).load(R.drawable.live_icon_seat_vip).into(roomIvItemSeatBadge)
                    } else if (item.seatNum == 1001) {
                        Glide.with(context).load(R.drawable.live_icon_seat_boss).into(roomIvItemSeatBadge)
                    }
                } else {
                    roomTvItemName.text = item.seatNum.toString()
                }

                roomIvItemVoice.visibility = View.GONE
                roomIvItemMute.visibility = View.GONE
                roomViewItemMicOn.visibility = View.GONE
                roomIvItemVoice.setImageResource(R.drawable.room_icon_voice_unmute)
                // When mysteryManSimpleInfo is set, its avatar, frame and name override the real
                // ones. The name becomes "X" plus mysteryId, so mysteryId 42 shows "X42"; a null
                // mysteryId falls back to nickName.
                item.seatInfo?.let { seatInfo ->
                    val displayAvatar = seatInfo.mysteryManSimpleInfo?.avatarUrl ?: seatInfo.avatar
                    val displayNickName = seatInfo.mysteryManSimpleInfo?.mysteryId?.let {
                        "X${it}"
                    } ?: seatInfo.nickName
                    val headFrameImg = seatInfo.mysteryManSimpleInfo?.headFrameUrl ?: seatInfo.headFrame
                    if (seatInfo.mysteryManSimpleInfo != null) {
                        roomIvItemVoice.setImageResource(R.drawable.room_icon_voice_unmute_gold)
                        // The colour is parsed with Color.parseColor; an unparsable string leaves
                        // the white set at the top of the bind.
                        seatInfo.mysteryManSimpleInfo?.nicknameColor?.let { colorHex ->
                            try {
                                roomTvItemName.setTextColor(android.graphics.Color.parseColor(colorHex))
                            } catch (e: Exception) {
                                // 颜色格式错误时使用默认颜色
                            }
                        }
                    } else {
                        roomIvItemVoice.setImageResource(R.drawable.room_icon_voice_unmute)
                        roomTvItemName.setTextColor(context.resources.getColor(com.valsafen.base.R.color.white))
                    }
                    roomIvItemVoice.visibility = View.VISIBLE
                    roomTvItemName.text = displayNickName
                    // A forced-mic seat hides both the voice and mute icons.
                    if (seatInfo.forceMic) {
                        roomIvItemVoice.visibility = View.GONE
                        roomIvItemMute.visibility = View.GONE
                        roomViewItemMicOn.visibility = View.VISIBLE
                    } else {
                        if (seatInfo.silent != 0) {
                            roomIvItemMute.visibility = View.VISIBLE
                            roomViewItemMicOn.visibility = View.GONE
                        } else {
                            roomIvItemMute.visibility = View.GONE
                            roomViewItemMicOn.visibility = View.VISIBLE
                        }
                        roomViewItemMicOn.visibility = View.GONE
                    }
                    // The avatar is loaded only while the activity is alive and uid is positive;
                    // otherwise the view keeps whatever image it already had.
                    if (isActivityAlive(context) && seatInfo.uid > 0) {
                        Glide.with(context)
                            .load(displayAvatar)
                            .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                            .circleCrop()
                            .into(roomIvItemAvatar)
                        // Head wear is skipped in anchor mode because createBinding hides that
                        // view there.
                        if (!anchorMode) {
                            roomViewItemHeadWear.setHeadWear(headFrameImg)
                        }
                    }
                }
                // Playback starts for every occupied seat except the signed-in user's own. The
                // callback reads info.silent as captured at this bind.
                item.seatInfo?.let { info ->
                    if (UserSession.getUserInfo()?.uid != info.uid){
                        LiveRoomManager2.instance.startPlaying(
                            roomId,
                            info.streamId,
                            object : RtcEventHandler() {
                                override fun onSoundLevelUpdate(sound: Float, streamID: String) {
                                    if (sound > 1 && info.silent == 0) {
                                        // post queues the pulse on the view's message queue, so it
                                        // runs on the UI thread even if the RTC callback arrives
                                        // on another thread.
                                        roomViewItemSeatSpeaking.post {
                                            pulseView(roomViewItemSeatSpeaking)
                                        }
                                    }
                                }
                            })
                    }
                }

            } else {//空麦位
                // In anchor mode an empty seat shows its badge and a seat-specific background in
                // the avatar view. A locked seat swaps that background for the locked icon, and
                // the name is cleared instead of showing the seat number.
                if (anchorMode) {
                    if (item.seatNum == 1000) {
                        Glide.with(context).load(R.drawable.live_icon_seat_vip).into(roomIvItemSeatBadge)
                        Glide.with(context).load(R.drawable.live_icon_seat_vip_check_bg).into(roomIvItemAvatar)
                    } else if (item.seatNum == 1001) {
                        Glide.with(context).load(R.drawable.live_icon_seat_boss).into(roomIvItemSeatBadge)
                        Glide.with(context).load(R.drawable.live_icon_seat_boss_check_bg).into(roomIvItemAvatar)
                    }
                    roomTvItemName.text = ""
                    if (item.lock == 1) {
                        Glide.with(context).load(R.drawable.room_icon_special_seat_locked).into(roomIvItemAvatar)
                        if (item.seatNum == 1000) {
                            Glide.with(context).load(R.drawable.live_icon_seat_vip).into(roomIvItemSeatBadge)
                        } else if (item.seatNum == 1001) {
                            Glide.with(context).load(R.drawable.live_icon_seat_boss).into(roomIvItemSeatBadge)
                        }
                    }
                    roomIvItemSeatEmpty.visibility = View.GONE
                } else if (item.lock == 1) {
                    val seatLockedIcon = RoomIconResolver.getSeatLockedIcon(context, themeIndex)
                    bindEmptySeat(this, seatLockedIcon, item.seatNum)
                } else {
                    val seatEmptyIcon = RoomIconResolver.getSeatEmptyIcon(context, themeIndex)
                    bindEmptySeat(this, seatEmptyIcon, item.seatNum)
                }
            }
        }
    }

    /**
     * Payloads carry a key string naming the part to refresh. Only the first payload is read, and
     * any others are ignored.
     */
    override fun convert(holder: VBViewHolder<ItemMicSeatBinding>, item: ChatRoomMicSeat, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // With no payloads only the base call runs and nothing below applies.
        if (payloads.isEmpty()) return
        val viewBinding = holder.vb
        when (payloads[0].toString()) {
            "userIdentity" -> {
                // ROLE_HOST has no branch, so for a host the role view keeps its current state.
                when (item.seatInfo!!.role) {
                    ROLE_NORMAL -> viewBinding.roomIvItemRole.visibility = View.GONE
                    ROLE_MANAGER, ROLE_SUPER_MANAGER -> {
                        viewBinding.roomIvItemRole.visibility = View.VISIBLE
                        viewBinding.roomIvItemRole.setImageResource(R.drawable.room_icon_admin_fang)
                    }
                }
            }

            "vote" -> {
                viewBinding.roomTvItemVote.text = NumberFormatter.formatCount(item.seatVoteInfoVo?.num ?: 0)
                val isTopOne =
                    item.seatVoteInfoVo?.boolTopOne == true && item.seatVoteInfoVo?.boolAllTop == false
                loadVoteBackground(item.seatVoteInfoVo?.voteLevelIcon,viewBinding.roomIvItemBgVote, isTopOne)
            }

            "emoji" -> {
                // This return leaves the whole convert call, so seats numbered zero or below never
                // show emojis.
                if (item.seatNum <= 0) return
                // only reset the hide timer of this seat's emoji view
                handler.removeMessages(1001010, viewBinding.roomIvItemEmoji)
                if (isActivityAlive(context)) {
                    Glide.with(context).load(item.emojiUrl)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable?>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Returning false lets Glide go on to put the result or error into
                                // the target view.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable?>?,
                                dataSource: DataSource, isFirstResource: Boolean,
                            ): Boolean {
                                // The view is made visible only when the image is ready, so a
                                // failed load leaves it hidden.
                                viewBinding.roomIvItemEmoji.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(viewBinding.roomIvItemEmoji)
                }
                // Each emoji restarts a 3000 ms hide timer for this seat. For example, emojis at t
                // = 0 and t = 2 s clear the first timer, and the view hides at t = 5 s.
                handler.sendMessageDelayed(Message().apply {
                    what = 1001010
                    obj = viewBinding.roomIvItemEmoji
                }, 3000)
            }

            "speak" -> {
                pulseView(viewBinding.roomViewItemSeatSpeaking)
            }
        }
    }

    /**
     * In anchor mode the avatar and mic-on views are set to 48 dp, the emoji to 60 dp and the item
     * width to 146 dp. Head wear is hidden and the seat badge is shown once here, at creation
     * time.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMicSeatBinding {
        return ItemMicSeatBinding.inflate(inflater, parent, false).also {
            if (anchorMode) {
                it.roomIvItemAvatar.layoutParams.width = dpToPxScreen(48F).toInt()
                it.roomIvItemAvatar.layoutParams.height = dpToPxScreen(48F).toInt()
                it.roomIvItemEmoji.layoutParams.width = dpToPxScreen(60F).toInt()
                it.roomIvItemEmoji.layoutParams.height = dpToPxScreen(60F).toInt()
                it.roomViewItemMicOn.layoutParams.width = dpToPxScreen(48F).toInt()
                it.roomViewItemMicOn.layoutParams.height = dpToPxScreen(48F).toInt()
                it.root.layoutParams.width = dpToPxScreen(146F).toInt()
                it.roomViewItemHeadWear.visibility = View.GONE
                it.roomIvItemSeatBadge.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the seat number as the name and hides every occupied-seat indicator, then sets the
     * empty or locked icon plus the theme's default avatar.
     */
    private fun bindEmptySeat(
        binding: ItemMicSeatBinding,
        emptyIcon: Int,
        seatNum: Int
    ) {
        with(binding) {
            roomTvItemName.text = seatNum.toString()
            roomIvItemRole.visibility = View.GONE
            roomViewItemHeadWear.visibility = View.GONE
            roomViewItemMicOn.visibility = View.GONE
            roomIvItemMute.visibility = View.GONE
            roomIvItemSeatEmpty.visibility = View.VISIBLE
            roomIvItemSeatEmpty.setImageResource(emptyIcon)
            val defaultAvatar = RoomIconResolver.getSeatDefaultIcon(context, themeIndex)
            roomIvItemAvatar.setImageResource(defaultAvatar)
        }
    }

    /**
     * Rebinds only when the index actually changes, since every item reloads its themed icons.
     */
    fun setThemeIndex(themeIndex: Int) {
        if (this.themeIndex != themeIndex) {
            this.themeIndex = themeIndex
            notifyDataSetChanged()
        }
    }

    /**
     * A blank or null URL shows the default drawable. The top-one seat plays the bundled SVGA
     * animation, and any other seat loads the URL as a still image.
     */
    private fun loadVoteBackground(url: String?, view: SVGAImageView, isTopOne: Boolean) {
        if (url.isNullOrBlank()) {
            view.setImageResource(R.drawable.room_bg_vote_default_value)
            return
        }
        if (isTopOne) {
            // On a parse error nothing changes, so the view keeps its previous image.
            SVGAParser(context).decodeFromAssets("live_bg_vote_shaling.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    view.setImageDrawable(drawable)
                    view.startAnimation()
                }
                override fun onError() {}
            })
        } else {
            // The animation is stopped first so that a seat which just lost the top spot does not
            // keep playing the old SVGA under the new image.
            view.stopAnimation()
            // A custom target is used so the drawable is set directly. A failed or cleared load
            // leaves the current image in place.
            Glide.with(context).load(url).into(object: CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
        }
    }

    /**
     * Unlike setThemeIndex, this rebinds every item even when the value is unchanged.
     */
    fun setBallotMode(ballotMode: Boolean) {
        this.ballotMode = ballotMode
        notifyDataSetChanged()
    }

    // hides the emoji view passed as the message object
    private var handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1001010) {
            // The message carries the emoji view itself, so one handler serves every seat.
            // Returning true marks each message as handled.
            val view = msg.obj as View
            view.visibility = View.GONE
        }
        true
    }

    /**
     * Each ballot view has at most one tracked animator here. startRotation checks the map to
     * avoid stacking animators, and stopRotation takes the entry out.
     */
    private val rotationAnimators = java.util.WeakHashMap<View, ObjectAnimator>()

    /**
     * One turn every 1000 ms at constant speed, repeating until stopRotation cancels it.
     */
    private fun startRotation(view: View) {
        if (rotationAnimators[view]?.isRunning == true) return
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        // The animator is stored before start so a bind that arrives while it runs finds it and
        // returns early.
        rotationAnimators[view] = animator
        animator.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Calls arriving while an animation is still attached to the view are ignored, so rapid sound
     * callbacks do not restart the pulse.
     */
    private fun pulseView(view: View) {
        if (view.animation != null) {
            return
        }
        view.visibility = View.VISIBLE
        // The pivot sits at 80% of the view's width and at its full height, both relative to the
        // view itself.
        val scaleAnimation = ScaleAnimation(1f, 1f, 1f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.8f,
            ScaleAnimation.RELATIVE_TO_SELF, 1f)
        scaleAnimation.apply {
            repeatMode = ScaleAnimation.REVERSE
            duration = 215
            // repeatCount 3 means four 215 ms runs, alternating direction, for 860 ms in all
            // before onAnimationEnd.
            repeatCount = 3
            interpolator = LinearInterpolator()
        }
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The animation is cleared so that the next pulseView call passes the null check,
                // and the view is then hidden with INVISIBLE.
                view.clearAnimation()
                view.visibility = View.INVISIBLE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(scaleAnimation)
    }

    /**
     * The entry is removed as well as cancelled so that a later startRotation creates a fresh
     * animator. Rotation is reset to 0 so a hidden view comes back upright.
     */
    private fun stopRotation(view: View) {
        rotationAnimators.remove(view)?.cancel()
        view.clearAnimation()
        view.rotation = 0f
    }
}
