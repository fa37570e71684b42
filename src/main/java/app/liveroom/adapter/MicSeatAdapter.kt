/*
 * Binds the mic seats of a live room to list rows, one ChatRoomMicSeat per row, through
 * ItemMicSeatBinding views. A full bind in convert(holder, item) first resets the row's shared
 * views. It then picks one of three layouts: a hidden seat, an occupied seat with avatar, name and
 * mute state, or an empty, locked or editable seat drawn by bindSeatNumber. The payload overload
 * updates only the vote count, role badge, emoji or speaking pulse. Vote mode and seat style apply
 * to the whole adapter and their setters rebind rows, while a main-looper Handler and a weak map
 * of rotation animators hold per-view state across binds.
 */
package app.liveroom.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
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
import app.liveroom.binding.ItemMicSeatBinding
import app.live.callback.RtcEventHandler
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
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
import com.valsafen.common.utils.NumberFormatter
import live.room.effect.RoomIconResolver
import app.user.UserSession
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import java.util.WeakHashMap

/**
 * A row's views can still carry state from an earlier bind, so each branch sets the visibility of
 * every view it relies on.
 */
class MicSeatAdapter :
    BaseBindingAdapter<ChatRoomMicSeat, ItemMicSeatBinding> {
    /**
     * Read on every bind; change it through setVoteMode so that rows are rebound.
     */
    private var voteMode = false
    /**
     * Fixed at construction. When true, hidden seats still render, the edit icon shows and empty
     * seats get no style icon.
     */
    private val editable: Boolean
    /**
     * Passed to startPlaying for every occupied seat that is not the current user's.
     */
    private var roomId: String

    /**
     * Style id handed to RoomIconResolver for the locked, empty and default seat icons.
     */
    private var seatStyle: Int

    /**
     * Built on the main looper, so the delayed emoji hide runs on the UI thread. Emoji payloads
     * both post to it and cancel through it.
     */
    private var handler: Handler? = null

    /**
     * Weak keys let an entry go once its view is no longer referenced elsewhere, and the map keeps
     * each view to one rotation animator.
     */
    private val rotationAnimators = WeakHashMap<View, ObjectAnimator>()

    constructor(editable: Boolean = false, roomId: String, seatStyle: Int = 0) : super() {
        this.editable = editable
        this.roomId = roomId
        this.seatStyle = seatStyle
        // Hides the seat emoji view carried by the delayed message
        handler = Handler(Looper.getMainLooper(), fun(msg: Message): Boolean {
            // Every message is reported as handled. Only what-code 1001010 has an effect, and it
            // casts msg.obj to a View.
            return when (msg.what) {
                1001010 -> {
                    val emojiView = (msg.obj as View)
                    emojiView.visibility = View.GONE
                    true
                }
                else -> {
                    true
                }
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemMicSeatBinding {
        return ItemMicSeatBinding.inflate(inflater, parent, false)
    }

    /**
     * A null or blank url falls back to a fixed drawable. Otherwise the top seat plays a looping
     * SVGA from assets, and any other seat gets the url image through Glide.
     */
    private fun loadVoteBackground(
        url: String?,
        view: SVGAImageView,
        isTopOne: Boolean,
    ) {

        if (url.isNullOrBlank()) {
            view.setImageResource(R.drawable.room_bg_vote_default_value)
            return
        }
        // For the top seat the url only decides against the default, and the asset animation is
        // shown instead of it.
        if(isTopOne){
            // Parsing completes asynchronously and errors are ignored, so on failure the view
            // keeps what it showed before.
            SVGAParser(context).decodeFromAssets("live_bg_vote_shaling.svga", object : SVGAParser.ParseCompletion {
                override fun onError() {

                }
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    view.setImageDrawable(drawable)
                    view.startAnimation()
                }
            })
        }else{
            // Stops any SVGA started when this view last held the top seat, before the static
            // image replaces it.
            view.stopAnimation()
            Glide.with(context)
                .load(url)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?,
                    ) {
                        view.setImageDrawable(resource)
                    }
                })
        }

    }

    /**
     * Spins the view forever, one full turn per 1000 ms at constant speed. A second call while
     * that view's animator runs does nothing, so rebinding a ballot seat does not restart the
     * spin.
     */
    private fun startRotation(view: View) {
        if (rotationAnimators[view]?.isRunning == true) return
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
            }
        rotationAnimators[view] = objectAnimator
        objectAnimator.start()
    }

    /**
     * Undoes startRotation. It cancels and forgets the animator, clears any view animation and
     * sets the view upright, so a rebound row shows no leftover angle.
     */
    private fun stopRotation(view: View) {
        rotationAnimators.remove(view)?.cancel()
        view.clearAnimation()
        view.rotation = 0f
    }

    /**
     * view.animation stays non-null until the end callback clears it. Calls made during a pulse
     * are therefore ignored rather than restarting it.
     */
    private fun startPulse(view: View) {
        if (view.animation != null) return

        view.visibility = View.VISIBLE
        // Both axes go from 1.0 to 1.0, pivoted at 80% of the width and the full height.
        val pulseAnim =
            ScaleAnimation(
                1.0f,
                1.0f,
                1.0f,
                1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.8f,
                ScaleAnimation.RELATIVE_TO_SELF,
                1.0f,
            ).apply {
                repeatMode = ScaleAnimation.REVERSE
                duration = 215
                // Three repeats in REVERSE mode give four runs of 215 ms each, about 860 ms per
                // pulse.
                repeatCount = 3
                interpolator = LinearInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Clearing here is what lets the next startPulse pass its guard. The
                        // indicator then turns invisible but keeps its layout space.
                        view.clearAnimation()
                        view.setVisibility(View.INVISIBLE)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }
        view.startAnimation(pulseAnim)
    }

    override fun convert(
        holder: VBViewHolder<ItemMicSeatBinding>,
        item: ChatRoomMicSeat,
    ) {
        val binding = holder.vb
        // Reset to white first because a mystery seat may have left a custom name color on these
        // views.
        binding.roomTvItemName.setTextColor(
            context.resources
                .getColor(com.valsafen.base.R.color.white),
        )
        if (item.showBallot) {
            binding.roomIvItemBallot.visibility = View.VISIBLE
            startRotation(binding.roomIvItemBallot)
        } else {
            binding.roomIvItemBallot.visibility = View.GONE
            stopRotation(binding.roomIvItemBallot)
        }

        // A hidden seat collapses its row unless the adapter is editable, where it stays visible
        // with its edit icon. The on-mic icon is still set before returning.
        if (item.hideMic == 1 && !editable) {
            binding.root.visibility = View.GONE

            if (voteMode) {
                binding.roomIvItemOnMic.visibility =
                    if (item.onMic == 1) View.VISIBLE else View.INVISIBLE
            } else {
                binding.roomIvItemOnMic.visibility = View.GONE
            }
            return
        }

        // In vote mode the on-mic icon marks occupied seats and keeps its space on empty ones.
        // Outside vote mode it takes no space.
        if (voteMode) {
            binding.roomIvItemOnMic.visibility =
                if (item.onMic == 1) View.VISIBLE else View.INVISIBLE
        } else {
            binding.roomIvItemOnMic.visibility = View.GONE
        }
        binding.root.visibility = View.VISIBLE
        binding.roomIvItemVoice.visibility = View.GONE
        binding.roomViewItemHeadWear.visibility = View.GONE
        // 投票相关 start
        if (voteMode) {
            binding.roomTvItemVote.text =
                NumberFormatter.formatCount(item.seatVoteInfoVo?.num ?: 0)
            // The top-one effect needs boolTopOne true and boolAllTop explicitly false. A null
            // boolAllTop gives the static background.
            val isTopOne = (item.seatVoteInfoVo?.boolTopOne == true) && (item.seatVoteInfoVo?.boolAllTop == false)
            val icon = item.seatVoteInfoVo?.voteLevelIcon
            loadVoteBackground(icon, binding.roomIvItemBgVote, isTopOne)
        }
        // 投票相关 end

        if (editable) {
            binding.roomIvItemEdit.visibility = View.VISIBLE
            // A hideMic of 0 shows the visible icon, and any other value shows the hidden one.
            if (item.hideMic == 0) {
                binding.roomIvItemEdit.setImageResource(R.drawable.room_icon_eidt_visiable)
            } else {
                binding.roomIvItemEdit.setImageResource(R.drawable.room_icon_eidt_invisiable)
            }
        }

        item.seatInfo?.let {
            // Every role other than normal and host gets the admin badge. A seat with no info
            // shows no badge.
            if (it.role != ROLE_NORMAL) {
                binding.roomIvItemRole.setImageResource(
                    if (it.role == ROLE_HOST) R.drawable.room_icon_host_fang else R.drawable.room_icon_admin_fang,
                )
                binding.roomIvItemRole.visibility = View.VISIBLE
            } else {
                binding.roomIvItemRole.visibility = View.GONE
            }
        } ?: run {
            binding.roomIvItemRole.visibility = View.GONE
        }


        if (item.onMic == 1) {
            /// 有人在麦上
            binding.roomIvItemSeatIcon.visibility = View.GONE
            // The seat number stands in as the name and stays there when seatInfo is null.
            binding.roomTvItemName.text = "${item.seatNum}"
            binding.roomIvItemVoice.visibility = View.GONE
            binding.roomIvItemMute.visibility = View.GONE
            binding.roomIvItemForceMic.visibility = View.GONE
            item.seatInfo?.let {
                // Each mystery field replaces its real counterpart on its own, so a mystery
                // profile with no avatar still shows the real one. For example, mysteryId 7 shows
                // the name X7.
                val avatar = it.mysteryManSimpleInfo?.avatarUrl ?: it.avatar
                val name = it.mysteryManSimpleInfo?.mysteryId?.let { mysteryId -> "X$mysteryId" } ?: it.nickName
                val frame = it.mysteryManSimpleInfo?.headFrameUrl ?: it.headFrame
                if (it.mysteryManSimpleInfo != null) {
                    binding.roomIvItemVoice
                        .setImageResource(R.drawable.room_icon_voice_unmute_gold)
                    it.mysteryManSimpleInfo?.nicknameColor?.let { colorStr ->
                        try {
                            binding.roomTvItemName.setTextColor(Color.parseColor(colorStr))
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    binding.roomIvItemVoice.setImageResource(R.drawable.room_icon_voice_unmute)
                    binding.roomTvItemName.setTextColor(
                        context.resources.getColor(com.valsafen.base.R.color.white),
                    )
                }
                binding.roomIvItemVoice.visibility = View.VISIBLE
                binding.roomTvItemName.text = name

                // A forced seat hides the voice and mute icons. When editable, the force icon is
                // hidden too.
                if (it.forceMic) {
                    binding.roomIvItemVoice.visibility = View.GONE
                    binding.roomIvItemMute.visibility = View.GONE
                    binding.roomIvItemForceMic.visibility = View.VISIBLE

                    if (editable) {
                        binding.roomIvItemForceMic.visibility = View.GONE
                    }
                } else {
                    // Net effect: the mute icon shows when silent is non-zero, and the force icon
                    // ends hidden in both cases because the assignment after this if overrides
                    // both branches.
                    if (it.silent == 0) {
                        binding.roomIvItemMute.visibility = View.GONE
                        binding.roomIvItemForceMic.visibility = View.VISIBLE
                    } else {
                        binding.roomIvItemMute.visibility = View.VISIBLE
                        binding.roomIvItemForceMic.visibility = View.GONE
                    }
                    binding.roomIvItemForceMic.visibility = View.GONE
                }

                // No Glide request starts for a dead activity. A uid of 0 or less skips the avatar
                // and head wear loading.
                if (ContextUtils.isActivityAlive(context)) {
                    if (it.uid > 0) {
                        Glide.with(context)
                            .load(avatar)
                            .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                            .circleCrop()
                            .into(binding.roomIvItemAvatar)
                        binding.roomViewItemHeadWear.setHeadWear(frame)
                    }
                }
                item.seatInfo?.let { seat ->
                    // No speaking indicator listener for the current user's own seat
                    val info = UserSession.userInfo
                    if (info == null || info.uid != seat.uid) {
                        // Called on every full bind of another user's seat. The callback reaches
                        // the speaking view through the holder captured here.
                        LiveRoomManager2.instance.startPlaying(
                            roomId,
                            seat.streamId,
                            object : RtcEventHandler() {
                                override fun onSoundLevelUpdate(
                                    soundLevel: Float,
                                    streamID: String,
                                ) {
                                    // seat.silent is the value captured when this row was bound.
                                    // Posting moves the pulse onto the view's message queue.
                                    if (soundLevel > 1 && seat.silent == 0) {
                                        val speaking = holder.vb.roomViewItemSeatSpeaking
                                        speaking.post {
                                            startPulse(speaking)
                                        }
                                    }
                                }
                            },
                        )
                    }
                }
            }
        } else {
            // An editable adapter shows a plain numbered seat. Otherwise locked seats (lock == 1)
            // and empty seats get style-specific icons from RoomIconResolver.
            if (editable) {
                bindSeatNumber(binding, null, item.seatNum)
            } else if (item.lock == 1) {
                val icon = RoomIconResolver.getSeatLockedIcon(context, seatStyle)
                bindSeatNumber(binding, icon, item.seatNum)
            } else {
                val icon = RoomIconResolver.getSeatEmptyIcon(context, seatStyle)
                bindSeatNumber(binding, icon, item.seatNum)
            }
            // Unoccupied seats never show an emoji.
            binding.roomIvItemEmoji.visibility = View.GONE
        }
    }

    /**
     * Only the first payload is read, matched by its toString, so a payload must render exactly as
     * one of the keys below.
     */
    override fun convert(
        holder: VBViewHolder<ItemMicSeatBinding>,
        item: ChatRoomMicSeat,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // With no payload, only super.convert runs.
        if (payloads.isEmpty()) return
        when (payloads[0].toString()) {
            "vote" -> {
                val binding = holder.vb
                binding.roomTvItemVote.text =
                    NumberFormatter.formatCount(item.seatVoteInfoVo?.num ?: 0)
                val isTopOne = (item.seatVoteInfoVo?.boolTopOne == true) && (item.seatVoteInfoVo?.boolAllTop == false)
                val icon = item.seatVoteInfoVo?.voteLevelIcon
                loadVoteBackground(icon, binding.roomIvItemBgVote, isTopOne)
            }
            "userIdentity" -> {
                val binding = holder.vb
                // Throws when the seat has no info, so this payload only works for occupied seats.
                val info = item.seatInfo!!
                val role = info.role
                // Only manager and super manager set the badge here. A host role leaves it as it
                // was, and normal hides it.
                if (role != ROLE_NORMAL) {
                    if (role == ROLE_MANAGER || role == ROLE_SUPER_MANAGER) {
                        binding.roomIvItemRole.visibility = View.VISIBLE
                        binding.roomIvItemRole.setImageResource(R.drawable.room_icon_admin_fang)
                    }
                } else {
                    binding.roomIvItemRole.visibility = View.GONE
                }
            }

            "emoji" -> {
                val binding = holder.vb

                // Seats numbered 0 or below are skipped.
                if (item.seatNum <= 0) {
                    return
                }

                val emojiView = binding.roomIvItemEmoji

                // Drops any hide still pending from an earlier emoji so that it cannot cut this
                // one short. Messages are matched by what-code and view, so other seats keep their
                // pending hides.
                handler?.removeMessages(1001010, emojiView)

                if (ContextUtils.isActivityAlive(context)) {
                    // Loading with the application context keeps the request off the activity's
                    // lifecycle.
                    Glide.with(context.applicationContext)
                        .load(item.emojiUrl)
                        .listener(
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Returning false leaves failure handling to Glide, and the
                                    // emoji view is not made visible.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Made visible before Glide sets the drawable. Returning false
                                    // below lets Glide put the resource into emojiView.
                                    emojiView.visibility = View.VISIBLE

                                    // Hide the emoji again after a delay
                                    val handler = this@MicSeatAdapter.handler
                                    // A detached view gets no hide message, so the 3000 ms hide is
                                    // scheduled only for a view in a window.
                                    if (handler != null && emojiView.isAttachedToWindow()) {
                                        val msg = Message()
                                        msg.what = 1001010
                                        // Carrying the view as obj is what lets
                                        // removeMessages(1001010, emojiView) find this exact
                                        // message later.
                                        msg.obj = emojiView
                                        handler.sendMessageDelayed(msg, 3000)
                                    }
                                    return false
                                }
                            },
                        )
                        .into(emojiView)
                }
            }

            "speak" -> {
                val binding = holder.vb
                // A speak payload that arrives during a running pulse is ignored by startPulse's
                // guard.
                startPulse(binding.roomViewItemSeatSpeaking)
            }
        }
    }

    /**
     * Shows the seat number in the name slot and hides the occupant badges. With an icon, the icon
     * shows over a style-specific default avatar. With null, as passed when editable, no icon
     * shows and the avatar becomes the empty-seat shape.
     */
    fun bindSeatNumber(
        binding: ItemMicSeatBinding,
        icon: Int?,
        seatNum: Int,
    ) {
        binding.roomTvItemName.text = "$seatNum"
        binding.roomIvItemRole.visibility = View.GONE
        binding.roomIvItemForceMic.visibility = View.GONE
        binding.roomIvItemMute.visibility = View.GONE
        if (icon != null) {
            binding.roomIvItemSeatIcon.visibility = View.VISIBLE
            binding.roomIvItemSeatIcon.setImageResource(icon)
            val defaultIcon = RoomIconResolver.getSeatDefaultIcon(context, seatStyle)
            binding.roomIvItemAvatar.setImageResource(defaultIcon)
        } else {
            binding.roomIvItemSeatIcon.visibility = View.GONE
            binding.roomIvItemAvatar.setImageResource(R.drawable.room_bg_shape_seat_empty)
        }
    }

    /**
     * Rebinds every row even when the value is unchanged, because the vote and on-mic views depend
     * on it.
     */
    fun setVoteMode(voteMode: Boolean) {
        this.voteMode = voteMode
        notifyDataSetChanged()
    }

    /**
     * Rebinds only on an actual change, so setting the current style again does not refresh the
     * list.
     */
    fun setSeatStyle(styleId: Int) {
        if (seatStyle != styleId) {
            seatStyle = styleId
            notifyDataSetChanged()
        }
    }

    companion object
}
