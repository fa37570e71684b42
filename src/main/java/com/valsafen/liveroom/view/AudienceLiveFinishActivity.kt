/*
 * Shows the end-of-broadcast screen to an audience member, with the host's name, avatar, audience
 * count and a follow button. onCreate fills the public fields from the launch intent through
 * ARouter, then builds the views from them, then starts watching follow results. Tapping follow
 * sends a request through LiveRoomViewModel. Any value later posted to followLiveData hides the
 * button.
 */
package com.valsafen.liveroom.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.liveroom.binding.AudienceFinishBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Locale

@Route(path = "/liveroom/AudienceLiveFinishActivity")
class AudienceLiveFinishActivity: Hilt_AudienceLiveFinishActivity<AudienceFinishBinding>() {

    /**
     * Each field keeps its default (0, false or "") when the matching extra is missing.
     */
    @JvmField
    var roomId: Int = 0
    @JvmField
    var hostId: Int = 0
    @JvmField
    var followed : Boolean = false
    @JvmField
    var roomAudienceCount: Int = 0

    private val viewModel: LiveRoomViewModel by viewModels()
    @JvmField
    var hostAvatar:String = ""
    @JvmField
    var hostName:String = ""

    override fun generateViewBinding(): AudienceFinishBinding {
        return AudienceFinishBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before initView, because until then every field still holds its default.
        ARouter.getInstance().inject(this)
        initView()
        observeFollowState()
    }

    private fun observeFollowState() {
        // The emitted value is never read, so any emission hides the button, including one that
        // reports a failure.
        viewModel.followLiveData.observe(this) {
            viewBinding.followText.visibility = View.GONE
        }
    }

    private fun initView() {
        if (followed) viewBinding.followText.visibility = View.GONE
        viewBinding.nicknameText.text = hostName
        // Glide is only started while the activity is alive.
        if (ContextUtils.isActivityAlive(this))
            Glide.with(this).load(hostAvatar).centerCrop().placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar).into(viewBinding.avatarView)
        // Locale.US keeps the number format the same whatever the device language is.
        viewBinding.numberText.text = String.format(Locale.US, getString(R.string.live_audience_count), roomAudienceCount)
        titleBar.setTitle(getString(R.string.live_finish))
        viewBinding.followText.setOnClickListener { onFollowClick(it) }
    }

    private fun onFollowClick(view: View) {
        // The result comes back through followLiveData, which observeFollowState watches.
        viewModel.followUser(0, roomId, hostId, 1)
    }

}
