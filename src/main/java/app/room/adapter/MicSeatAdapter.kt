/*
 * Renders mic seats for room roomId, switching each between audio and video layouts and starting
 * local preview or remote playback through LiveRoomManager2. bind does a full pass, while
 * partialBind applies the "mic", "speak" and "linkType" payloads and falls back to bind when
 * another user's seat changes to linkType 0 or 1. Stream volume above 1 and the "speak" payload
 * both start the speaking animation, which never overlaps itself on one seat.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.lib.live.LiveRoomManager2
import live.binding.MicSeatItemBinding
import callback.VolumeCallback
import view.adapter.BaseBindingAdapter

/**
 *上麦用户适配器
 */
class MicSeatAdapter(private val roomId: String) :
    BaseBindingAdapter<MicSeat, MicSeatItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MicSeatItemBinding =
        MicSeatItemBinding.inflate(inflater, parent, false)

    /**
     * updateLinkState writes waiting text for linkType 2 or 3, and the nickname writes below run
     * only for 0 and 1, so they never overwrite it.
     */
    override fun bind(holder: VBViewHolder<MicSeatItemBinding>, item: MicSeat) {
        updateMicVisibility(holder.vb, item.linkType, item.silent == 1)
        updateLinkState(holder.vb, item.linkType)
        // Local preview runs for linkType 3, or for the current user's own seat at linkType 1;
        // UserInfoManager.currentUser must be non-null here.
        if (item.linkType == 3 || (UserInfoManager.currentUser!!.uid == item.uid && item.linkType == 1)) {
            LiveRoomManager2.getInstance().startPreview(holder.vb.liveTextureViewMicon)
        }
        // Remote playback is started for linkType 0 or 1 on other users' seats; a reported volume
        // of 1.5 starts the speak animation, while 1.0 does not.
        if (item.linkType == 0 || item.linkType == 1) {
            val currentUser = UserInfoManager.currentUser!!
            if (currentUser.uid != item.uid)
                LiveRoomManager2.getInstance()
                    .startPlayingStream2(
                        roomId,
                        item.streamId,
                        item.zegoPlayUrl,
                        holder.vb.liveTextureViewMicon
                        , object : VolumeCallback {
                            override fun onVolumeChanged(volume: Float) {
                                if (volume > 1) {
                                    playSpeakAnimation(
                                        holder.vb.liveIvMiconSpeak,
                                        holder.vb.liveIvMiconSpeakMic
                                    )
                                }
                            }

                        })
            // For a rebound holder, this replaces any waiting text left from linkType 2 or 3.
            holder.vb.tvMiconNickName.text = item.nickName
            holder.vb.tvMiconStatus.text = item.nickName
        }

        if (isContextAlive(getActivity())) {
            Glide.with(getActivity())
                .load(item.avatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(holder.vb.ivMiconAvatar)

            holder.vb.headWearView.setHeadWear(item.headFrame)
        }
    }

    /**
     * A running animation leaves ivSpeak.animation non-null, so repeated volume callbacks are
     * ignored until onAnimationEnd clears it.
     */
    private fun playSpeakAnimation(ivSpeak: ImageView, ivSpeakMic: ImageView) {
        if (ivSpeak.animation != null) {
            return
        }
        ivSpeak.visibility = View.VISIBLE;
        ivSpeakMic.visibility = View.VISIBLE;
        // x scales from 0.65 to 1.0 and y from 0.2 to 1.0 around the bottom center, so the
        // indicator grows upward from its base.
        val ra = ScaleAnimation(
            0.65f, 1.0f, 0.2f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1.0f
        )
        ra.repeatMode = Animation.REVERSE
        ra.duration = 215L
        // REVERSE with repeatCount 3 gives four 215 ms passes, about 860 ms in all, before both
        // views are hidden.
        ra.repeatCount = 3
        ra.interpolator = LinearInterpolator()
        ra.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                //清除动画，隐藏
                ivSpeak.clearAnimation()
                ivSpeak.visibility = View.GONE;
                ivSpeakMic.visibility = View.GONE;
            }
        })
        ivSpeak.startAnimation(ra)
    }

    /**
     * linkType 0 and 2 use the audio layout and 1 and 3 the video layout, with 2 and 3 adding
     * waiting views and waiting text; any other value changes nothing.
     */
    private fun updateLinkState(holder: MicSeatItemBinding, linkType: Int) {
        if (linkType == 0) {
            holder.videoLayout.visibility = View.GONE
            holder.audioLayout.visibility = View.VISIBLE
            holder.audioWaitingView.visibility = View.GONE
            holder.audioWaitingMask.visibility = View.GONE
        } else if (linkType == 1) {
            holder.videoLayout.visibility = View.VISIBLE
            holder.audioLayout.visibility = View.GONE
            holder.videoWaitingView.visibility = View.GONE
        } else if (linkType == 2) {
            holder.liveIvMiconSpeak.visibility = View.GONE
            holder.liveIvMiconSpeakMic.visibility = View.GONE
            holder.videoLayout.visibility = View.GONE
            holder.audioLayout.visibility = View.VISIBLE
            holder.audioWaitingMask.visibility = View.VISIBLE
            holder.audioWaitingView.visibility = View.VISIBLE
            holder.tvMiconStatus.text = "${getActivity().getString(com.valsafen.liveroom.R.string.live_mic_waiting)}..."
        } else if (linkType == 3) {
            holder.videoLayout.visibility = View.VISIBLE
            holder.audioLayout.visibility = View.GONE
            holder.videoWaitingView.visibility = View.VISIBLE
            holder.tvMiconNickName.text = "${getActivity().getString(com.valsafen.liveroom.R.string.live_mic_waiting)}..."
        }
    }

    /**
     * Silence hides the speak indicators but never shows them; the mute icon goes to the audio
     * view for linkType 0 or 2 and to the video view otherwise, leaving the other view untouched.
     */
    private fun updateMicVisibility(holder: MicSeatItemBinding, linkType: Int, silent: Boolean) {
        if (silent) {
            holder.liveIvMiconSpeak.visibility = View.GONE
            holder.liveIvMiconSpeakMic.visibility = View.GONE
        }
        if (linkType == 0 || linkType == 2) {
            holder.audioMuteView.visibility = if (silent) View.VISIBLE else View.GONE;
        } else {
            holder.videoMuteView.visibility = if (silent) View.VISIBLE else View.GONE;
        }
    }

    override fun partialBind(
        holder: VBViewHolder<MicSeatItemBinding>,
        item: MicSeat,
        payloads: List<Any>
    ) {
        super.partialBind(holder, item, payloads)
        // Only the first payload is read, and strings other than the three below do nothing.
        if (payloads.isEmpty()) {
            return
        }
        when (payloads[0].toString()) {
            "mic" -> updateMicVisibility(holder.vb, item.linkType, item.silent == 1)
            "speak" -> playSpeakAnimation(holder.vb.liveIvMiconSpeak, holder.vb.liveIvMiconSpeakMic)
            "linkType" -> {
                updateMicVisibility(holder.vb, item.linkType, item.silent == 1)
                updateLinkState(holder.vb, item.linkType)
                // On the user's own seat, linkType 0 stops the local preview and 1 starts it;
                // another user's seat at 0 or 1 gets a full bind to start playback, and a null
                // currentUser skips both.
                val currentUser = UserInfoManager.currentUser
                if (currentUser != null && item.uid == currentUser.uid) {
                    if (item.linkType == 0) {
                        LiveRoomManager2.getInstance().stopPreview()
                    } else if (item.linkType == 1) {
                        LiveRoomManager2.getInstance().startPreview(holder.vb.liveTextureViewMicon)
                    }
                } else if (currentUser != null && (item.linkType == 0 || item.linkType == 1)) {
                    bind(holder, item)
                }
            }
        }
    }

    companion object

}
