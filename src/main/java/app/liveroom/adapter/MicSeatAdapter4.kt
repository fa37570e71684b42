/*
 * Binds each mic seat in a live room to a seat cell, choosing between a voice layout and a video
 * surface from the seat's linkType and showing a mystery-person identity instead of the real one
 * when the seat has one. A full bind runs updateMicIcons, then updateLinkState, then camera
 * preview or remote playback, and last the names and avatar. The payload overload redoes only the
 * part named by the payload. Remote playback registers a SpeakSoundListener that calls back into
 * startSpeakAnimation, and SpeakAnimationListener ends and clears that animation, so the two must
 * stay paired.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import app.live.callback.RtcEventHandler
import app.liveroom.binding.LiveMicOnItemBinding
import app.user.UserSession
import app.user.AppConfigManager
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.lib.live.LiveRoomManager2
import view.adapter.BaseBindingAdapter

/**
 * roomId is passed to every remote stream playback started from this adapter.
 */
class MicSeatAdapter4 (private val roomId: String) : BaseBindingAdapter<MicSeat, LiveMicOnItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveMicOnItemBinding {
        return LiveMicOnItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveMicOnItemBinding>, item: MicSeat) {
        updateMicIcons(holder.vb, item.linkType, item.silent == 1)
        // The waiting text this writes for linkType 2 or 3 survives the bind, because the display
        // names below are written only for linkType 0 and 1.
        updateLinkState(holder.vb, item.linkType)

        // 获取神秘人信息
        val mysteryInfo = item.mysteryManSimpleInfo

        // 加载头像
        val avatarUrl = mysteryInfo?.avatarUrl ?: item.avatar

        // 设置昵称（神秘人显示神秘ID）
        val displayName = mysteryInfo?.mysteryId?.let { "X$it" } ?: item.nickName

        // 使用头像框URL（如果有）
        val headFrameUrl = mysteryInfo?.headFrameUrl ?: item.headFrame

        // A mystery seat gets the gold unmute icon; this is the icon that startSpeakAnimation
        // shows beside liveIvMiconSpeak.
        holder.vb.liveIvMiconSpeakMic.setImageResource(if (item.mysteryManSimpleInfo!=null)com.valsafen.liveroom.R.drawable.room_icon_voice_unmute_gold else com.valsafen.liveroom.R.drawable.room_icon_voice_unmute)


        //显示对主播的预览画面
        run {
            // Since && binds tighter than ||, a linkType 3 seat previews the local camera whoever
            // owns it, while linkType 1 previews only on the current user's own seat.
            if (item.linkType == 3 || UserSession.userInfo?.uid == item.uid && item.linkType == 1) {//开启摄像头
                // The preview is stopped first, then the region is set and the preview started on
                // this cell's texture view, so each rebind points it at the current cell.
                LiveRoomManager2.instance.stopPreview()
                // Missing room config falls back to a 0 by 0 region.
                val width = AppConfigManager.appConfigInfo?.roomConfig?.boMic?.width ?: 0
                val height = AppConfigManager.appConfigInfo?.roomConfig?.boMic?.height ?: 0
                LiveRoomManager2.instance.setRegion(width, height, 0, 15)
                LiveRoomManager2.instance.startPreview(holder.vb.liveTextureViewMicon)
            }
        }
        // Seats with linkType 0 or 1 get playback and real names; for 2 and 3 the name views keep
        // the waiting text set by updateLinkState.
        if(item.linkType == 0||item.linkType == 1) {
            playRemoteStream(holder, item)
            //设置状态，名称

            holder.vb.liveTvMiconName.text = displayName
            holder.vb.liveTvMiconMuteName.text = displayName

            // 设置昵称颜色
            mysteryInfo?.nicknameColor?.let {
                // A colour string that Color.parseColor cannot read throws
                // IllegalArgumentException, which is caught and logged, leaving the colour the
                // text already had; with no mystery colour both names are reset to white so a
                // recycled cell drops an earlier mystery colour.
                try {
                    holder.vb.liveTvMiconName.setTextColor(Color.parseColor(it))
                    holder.vb.liveTvMiconMuteName.setTextColor(Color.parseColor(it))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } ?: run {
                holder.vb.liveTvMiconName.setTextColor(context.resources.getColor(com.valsafen.base.R.color.white))
                holder.vb.liveTvMiconMuteName.setTextColor(context.resources.getColor(com.valsafen.base.R.color.white))
            }
        }
        // Avatar and headwear load only while the activity is alive, because Glide.with throws for
        // a destroyed activity.
        if (context.isActivityAlive()){
            Glide.with(context).load(avatarUrl).placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar).circleCrop().into(holder.vb.liveIvMiconAvatar)
            holder.vb.liveHeadwearMicon.setHeadWear(headFrameUrl)
        }
    }

    /** Plays the seat's remote stream; the current user's own seat never plays its own stream. */
    private fun playRemoteStream(holder: VBViewHolder<LiveMicOnItemBinding>, item: MicSeat) {
        // The uid check keeps the current user from playing their own stream; with no signed-in
        // user the null uid differs from every seat, so all seats play.
        if (UserSession.userInfo?.uid != item.uid) {
            // Each call builds a new SpeakSoundListener tied to this holder, so sound reports for
            // this stream drive this cell's speak icons.
            LiveRoomManager2.instance.startPlayingStream2(
                roomId,
                item.streamId,
                item.zegoPlayUrl,
                holder.vb.liveTextureViewMicon,
                SpeakSoundListener(holder,this),
                0,
                false
            )
        }
    }

    /**
     * 裸方法：只管 startAnimation
     */
    fun startSpeakAnimation(speak: ImageView, speakMic: ImageView) {
        // A running animation means the icons are already pulsing, so repeated sound reports do
        // nothing until SpeakAnimationListener clears it at the end.
        if (speak.animation != null) return
        speak.visibility = View.VISIBLE
        speakMic.visibility = View.VISIBLE

        // X grows from 65% and Y from 20% to full size, pivoting on the horizontal centre of the
        // bottom edge, so the icon seems to rise from its base.
        val anim = ScaleAnimation(
            0.65f, 1f,   // X 轴
            0.2f, 1f,    // Y 轴
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            repeatMode = ScaleAnimation.REVERSE
            duration = 215L
            // Three repeats with REVERSE give four 215 ms runs (forward, back, forward, back),
            // about 860 ms, ending at the small starting scale just before the icons are hidden.
            repeatCount = 3
            interpolator = android.view.animation.LinearInterpolator()
        }
        anim.setAnimationListener(SpeakAnimationListener(speak, speakMic))
        speak.startAnimation(anim)
    }

    /**
     * Levels above 1 trigger the speak animation; the call is posted to the speak view so it runs
     * on the UI thread.
     */
    class SpeakSoundListener(private val holder: VBViewHolder<LiveMicOnItemBinding>, val adapter: MicSeatAdapter4) : RtcEventHandler() {
        override fun onSoundLevelUpdate(soundLevel: Float, streamID: String) {
            if (soundLevel > 1) {
                holder.vb.liveIvMiconSpeak.post {
                    adapter.startSpeakAnimation(holder.vb.liveIvMiconSpeak, holder.vb.liveIvMiconSpeakMic)
                }
            }
        }
    }

    // 说话动画结束后隐藏图标
    private class SpeakAnimationListener(speak: ImageView, speakMic: ImageView) : Animation.AnimationListener {
        private val speakView: ImageView = speak
        private val speakMicView:ImageView = speakMic
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            // Clearing the animation empties speak.animation, which is what lets
            // startSpeakAnimation start again on the next sound report.
            speakView.clearAnimation()
            speakView.visibility = View.GONE
            speakMicView.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {}

    }

    /**
     * linkType 0 shows the voice layout, 1 the video layout, 2 the voice layout with the waiting
     * view and a close button, and 3 the video layout with a close button; any other value changes
     * nothing.
     */
    fun updateLinkState(binding: LiveMicOnItemBinding, linkType: Int) {
        when (linkType) {
            0 -> { // 语音麦位
                binding.liveFlMiconVideo.visibility = View.GONE
                binding.liveFlMiconVoice.visibility = View.VISIBLE
                binding.liveIvMiconCloseVoice.setVisibility(View.GONE)
                binding.liveViewMiconVoiceWait.visibility = View.GONE // 清除等待状态
            }

            1 -> { // 视频麦位
                binding.liveFlMiconVideo.visibility = View.VISIBLE
                binding.liveFlMiconVoice.visibility = View.GONE
                binding.liveIvMiconCloseVideo.setVisibility(View.GONE)
            }

            2 -> { // 等待连麦状态
                binding.liveIvMiconSpeak.visibility = View.GONE
                binding.liveIvMiconSpeakMic.visibility = View.GONE
                binding.liveFlMiconVideo.visibility = View.GONE
                binding.liveFlMiconVoice.visibility = View.VISIBLE
                binding.liveViewMiconVoiceWait.visibility = View.VISIBLE // 显示等待动画
                binding.liveIvMiconCloseVoice.setVisibility(View.VISIBLE) // 显示关闭按钮
                // The waiting label is the resource string followed by three dots.
                binding.liveTvMiconMuteName.text =context.getString(com.valsafen.liveroom.R.string.live_mic_waiting)+"..."
            }
            3 -> { // 等待连麦状态
                binding.liveFlMiconVideo.visibility = View.VISIBLE
                binding.liveFlMiconVoice.visibility = View.GONE
                binding.liveIvMiconCloseVideo.setVisibility(View.VISIBLE) // 显示关闭按钮
                binding.liveTvMiconName.text = context.getString(com.valsafen.liveroom.R.string.live_mic_waiting)+"..."
            }
        }
    }

    /**
     * Silence hides both speak icons, but clearing silence does not show them again; they appear
     * only through startSpeakAnimation. Seats with linkType 0 or 2 toggle the small mute icon and
     * all other values toggle the big one.
     */
    fun updateMicIcons(binding: LiveMicOnItemBinding, linkType: Int, isSilent: Boolean) {
        if (isSilent) {
            binding.liveIvMiconSpeak.visibility = View.GONE
            binding.liveIvMiconSpeakMic.visibility = View.GONE
        }
        if (linkType == 0 || linkType == 2) {
            // 音频 and 等待
            binding.liveIvMiconMuteSmall.visibility = if (isSilent) View.VISIBLE else View.GONE
        } else {
            // 根据实际静音状态显示/隐藏静音图标
            binding.liveIvMiconMuteBig.visibility = if (isSilent) View.VISIBLE else View.GONE
        }
    }

    override fun convert(holder: VBViewHolder<LiveMicOnItemBinding>, item: MicSeat, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is read, through its toString; an empty list or an unknown value
        // changes nothing here.
        if (payloads.isEmpty()) return

        when (payloads[0].toString()) {
            "mic" -> {
                // 只替换麦克风图标
                updateMicIcons(holder.vb, item.linkType, item.silent == 1)
            }

            "speak" -> {
                // 只处理说话动画
                startSpeakAnimation(holder.vb.liveIvMiconSpeak, holder.vb.liveIvMiconSpeakMic)
            }

            "linkType" -> {
                // 麦位状态变化
                updateMicIcons(holder.vb, item.linkType, item.silent == 1)
                updateLinkState(holder.vb, item.linkType)
                // For 0 and 1 this repeats the full bind's playback and names, but leaves nickname
                // colour, avatar and headwear alone.
                if (item.linkType == 0 || item.linkType == 1) {
                    playRemoteStream(holder, item)
                    val name = item.mysteryManSimpleInfo?.mysteryId?.let { "X$it" } ?: item.nickName
                    holder.vb.liveTvMiconName.text = name
                    holder.vb.liveTvMiconMuteName.text = name
                }
                // On the user's own seat, linkType 0 stops the camera preview and 1 starts it on
                // this cell without the setRegion call the full bind makes; 2 and 3 leave the
                // preview as it is.
                if (UserSession.userInfo != null && item.uid == UserSession.userInfo?.uid) {
                    if (item.linkType == 0) {
                        LiveRoomManager2.instance.stopPreview()
                    } else if (item.linkType == 1) {
                        LiveRoomManager2.instance.startPreview(holder.vb.liveTextureViewMicon)
                    }
                }
            }
        }
    }

    companion object
}
