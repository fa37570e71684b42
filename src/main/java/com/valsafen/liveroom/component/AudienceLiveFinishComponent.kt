/*
 * Shows the audience overlay for a finished live stream. It fills in the anchor's avatar, name and
 * audience count, or the mystery identity's when the fragment has one, wires the back and follow
 * taps, shows a toast, and queues a ScrollNextRoomEvent three seconds later. onHidden and refresh
 * run the binding. onVisible and pause clear the main handler's queue, which cancels a pending
 * auto-scroll.
 */
package com.valsafen.liveroom.component

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R as LiveR
import com.valsafen.liveroom.entity.event.ScrollNextRoomEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import java.util.Locale
import org.greenrobot.eventbus.EventBus
class AudienceLiveFinishComponent(
    private val fragment: LiveRoomFragment,
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val finishModel: LiveFinishEvent
) : BaseComponent() {

    /**
     * Every delayed post goes through this handler, so removeCallbacksAndMessages(null) can cancel
     * them all at once.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private lateinit var ivAvatar: ImageView

    private lateinit var tvFollow: TextView

    private lateinit var tvNickName: TextView

    private lateinit var tvNumber: TextView

    private lateinit var ivBack: ImageView

    fun onBackClicked(view: View) {
        fragment.exitRoom(6)
    }

    fun onFollowClicked(view: View) {
        viewModel.followUser(0, finishModel.roomId, finishModel.anchorUid, 1)
    }

    fun onContentClicked(view: View) {
        // Swallows taps on the finish overlay
    }

    private fun bindViews() {
        ivAvatar = contentView.findViewById(LiveR.id.live_iv_au_finish_avatar)
        tvFollow = contentView.findViewById(LiveR.id.live_tv_au_finish_follow)
        tvNickName = contentView.findViewById(LiveR.id.live_tv_au_finish_nickname)
        tvNumber = contentView.findViewById(LiveR.id.live_tv_au_finish_number)
        ivBack = contentView.findViewById(LiveR.id.live_iv_finish_back)

        //绑定数据
        if (finishModel.isFollow) {
            // Nothing here ever sets the button back to VISIBLE, so once it is hidden, later binds
            // keep it hidden.
            tvFollow.visibility = View.GONE
        }

        //陌生人信息
        if (fragment.mysteryManInfo != null) {
            tvFollow.visibility = View.GONE
        }
        // With a mystery identity, the name is "X" followed by mysteryId. Otherwise it is
        // anchorNickName, or an empty string when that is null.
        tvNickName.text =
            if (fragment.mysteryManInfo != null) "X" + fragment.mysteryManInfo?.mysteryId else finishModel.anchorNickName ?: ""
        val avatarUrl =
            if (fragment.mysteryManInfo != null) fragment.mysteryManInfo?.avatarUrl else finishModel.anchorAvatar
        // The avatar load is skipped when the fragment is not alive, so Glide is only started on a
        // live fragment.
        if (ContextUtils.isFragmentAlive(fragment)) {
            Glide.with(fragment)
                .load(avatarUrl)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(ivAvatar)
        }
        // Locale.US keeps number formatting the same whatever the device's locale.
        tvNumber.text =
            java.lang.String.format(Locale.US, fragment.getString(LiveR.string.live_audience_count), finishModel.audienceNum)

        ivBack.setOnClickListener { onBackClicked(it) }
        tvFollow.setOnClickListener { onFollowClicked(it) }
        // A listener on the root view consumes taps, so they don't reach views underneath the
        // overlay.
        contentView.setOnClickListener { onContentClicked(it) }

        // Every bind shows the toast again and queues another delayed scroll event.
        showRedirectTip()
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        // Becoming visible cancels any scroll event that is still pending.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun pause() {
        super.pause()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        // Binding and follow observation both start when the component is hidden.
        bindViews()
        observeFollow()
    }

    /**
     * Shows the finish overlay again, as its stub inflates only once: re-binds the views and the
     * redirect tip.
     */
    fun refresh() {
        contentView.visibility = View.VISIBLE
        bindViews()
    }

    fun showRedirectTip() {
        ContextUtils.showToastRes(fragment.hostActivity, LiveR.string.live_room_redirect)
        mainHandler.postDelayed(Runnable {
            postScrollNextRoomEvent();
        }, 3000)
    }

    private fun postScrollNextRoomEvent(){
        EventBus.getDefault().post(ScrollNextRoomEvent())
    }

    fun observeFollow() {
        // The emitted value is ignored. Any emission hides the follow button.
        viewModel.followLiveData.observe(this, Observer<Int> {
            tvFollow.visibility = View.GONE
        })
    }


}
