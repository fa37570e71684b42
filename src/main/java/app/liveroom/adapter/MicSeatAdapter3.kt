/*
 * Binds microphone seats and drives their speaking indicator. A full bind loads the avatar, sets
 * the mute icon and, for any seat that is not the logged-in user's and has a stream, starts
 * playback through LiveRoomManager2. That playback registers a sound-level callback, and the
 * callback pulses the speaking view. A partial bind with a payload skips all of that. It either
 * plays the pulse on "speak" or refreshes only the mute icon on "mic". The pulse itself is the
 * shared playSpeakingPulse extension, which refuses to start while the view is already animating
 * and hides the view when the pulse ends.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import app.live.callback.RtcEventHandler
import app.liveroom.binding.MicSeatItemBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.lib.live.LiveRoomManager2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import view.adapter.BaseBindingAdapter

/**
 * roomKey is the room id passed to playback, with model.roomId used when roomKey is unusable.
 */
class MicSeatAdapter3(val roomKey:String?) : BaseBindingAdapter<MicSeat, MicSeatItemBinding>(){

    companion object{
        /**
         * Returns at once if the view already has an animation, so repeated sound callbacks do not
         * restart a running pulse. The view stays visible only for the pulse's lifetime.
         */
        fun ScaleAnimation.playSpeakingPulse( speakingView:View){
            if(speakingView.animation != null)
                return
            speakingView.visibility = View.VISIBLE
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // clearAnimation sets view.animation back to null, which lets the next pulse
                    // pass the guard above.
                    speakingView.clearAnimation()
                    speakingView.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
            speakingView.startAnimation(this)
        }
    }
    /**
     * This is the payload overload, which RecyclerView uses for partial updates such as
     * notifyItemChanged(position, "speak").
     */
    override fun convert(holder: VBViewHolder<MicSeatItemBinding>, item: MicSeat, payloads: List<Any>){
        bindSeatPayloads(holder,item,payloads)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MicSeatItemBinding {
        // The passed inflater is ignored, and a new one is taken from the parent's context.
        return MicSeatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(
        holder: VBViewHolder<MicSeatItemBinding>,
        item: MicSeat){
        bindSeat(holder,item)
    }

    fun bindSeat(holder: VBViewHolder<MicSeatItemBinding>, model: MicSeat){

        // The avatar of an anonymous (mystery) seat wins over the real one.
        val userAvatar = model.mysteryManSimpleInfo?.avatarUrl?:model.avatar
        Glide.with(context)
            .load(userAvatar)
            .transform(CenterCrop(), CircleCrop())
            .into(holder.vb2.avatarView)
        // silent == 1 means the seat is muted, and any other value shows it unmuted.
        if(model.silent==1) {
            holder.vb2.silentView.visibility = View.VISIBLE
        }
        else{
            holder.vb2.silentView.visibility = View.GONE
        }
        // Both branches hide the speaking view, so every full bind starts with the indicator off
        // until a sound event shows it.
        if(model.silent==1) {
            holder.vb2.roomViewItemSeatSpeaking.visibility = View.GONE
        }
        else
        {
            holder.vb2.roomViewItemSeatSpeaking.visibility = View.GONE
        }
        // No playback is started for the logged-in user's own seat.
        if(UserSession.getUserInfo()?.uid==model.uid){

        }
        else{
            if(model.streamId.isNotEmpty()) {
                var roomID = roomKey
                // The literal string "null" is treated like a missing key. For example, roomKey
                // "null" with model.roomId 42 plays in room "42".
                if(roomID == null || roomID == "" || roomID == "null")
                    roomID = model.roomId.toString()
                var rtcEventHandler =
                    object : RtcEventHandler() {
                        override fun onSoundLevelUpdate(level: Float, streamID: String) {
                            // Only levels above 1 count as speaking.
                            if(level> 1){
                                // post queues the animation on the view's UI thread, whichever
                                // thread delivers the sound callback.
                                holder.vb2.roomViewItemSeatSpeaking.post {
                                    holder.vb2.roomViewItemSeatSpeaking.let {
                                        ScaleAnimation(
                                            1.0f, 1.0f,
                                            1.0f, 1.0f,
                                            ScaleAnimation.RELATIVE_TO_SELF, 0.8f,
                                            ScaleAnimation.RELATIVE_TO_SELF, 1f
                                        ).apply {
                                            repeatMode = Animation.REVERSE
                                            // With REVERSE and repeatCount 3, the animation runs 4
                                            // times at 215 ms each, so the view stays visible for
                                            // about 860 ms.
                                            duration = 215
                                            repeatCount = 3
                                            interpolator = LinearInterpolator()
                                            this.playSpeakingPulse(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                // startPlaying is called on every full bind of a remote seat that has a stream.
                LiveRoomManager2.instance.startPlaying(roomID, model.streamId, rtcEventHandler)
            }
        }
    }
    fun bindSeatPayloads(holder: VBViewHolder<MicSeatItemBinding>, model: MicSeat, payloads: List<Any>){
        // The base payload handling runs first, and the payload keys are handled after it.
        super.convert(holder,model,payloads)
        if(payloads.isEmpty()){

        }
        else{
            // Only the first payload is read, so in a merged batch of payloads any key after the
            // first is ignored.
            val key = payloads[0].toString()
            if(key=="speak"){
                val speakingView = holder.vb2.roomViewItemSeatSpeaking
                ScaleAnimation(
                    1.0f, 1.0f,
                    1.0f, 1.0f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.8f,
                    ScaleAnimation.RELATIVE_TO_SELF, 1f
                ).apply {
                    repeatMode = Animation.REVERSE
                    duration = 215
                    repeatCount = 3
                    interpolator = LinearInterpolator()
                    this.playSpeakingPulse(speakingView)
                }

            }
            // A "mic" update refreshes only the mute icon and leaves the avatar and the playback
            // untouched.
            if(key=="mic"){
                if(model.silent==1){
                    holder.vb2.silentView.visibility = View.VISIBLE
                }
                else{
                    holder.vb2.silentView.visibility = View.GONE
                }
            }


        }
    }
}
