/*
 * Floating card for a VIP user coming online, built on BaseFloatLayout. bindFloat() accepts only
 * VipUserOnlineInfo, keeps it for clicks, sets the name and loads the avatar and level image. It
 * then passes the background URL and the caller's block to loadBackground(). A click opens the
 * user's detail page, unless PlayerHolder reports enabled or paused.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.main.binding.VipOnlineBinding
import app.nav.MineRouter
import app.user.PlayerHolder
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.VipUserOnlineInfo

class VipOnlineFloatLayout : BaseFloatLayout {

    private lateinit var viewBinding: VipOnlineBinding
    private var vipInfo: VipUserOnlineInfo? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = VipOnlineBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.setOnClickListener { onTipClick(it) }
    }

    private fun onTipClick(view: View) {
        // Clicks are dropped while the player is enabled or paused; a missing vipInfo or uid also
        // leaves the click with no effect.
        if (PlayerHolder.getInstance().isEnabled || PlayerHolder.getInstance().isPaused) {
            return
        }
        vipInfo?.uid?.let { MineRouter.navigateToUserDetails(it) }
    }

    override fun getViewSize(): Pair<Int, Int> {
        // The same 375 by 115 pair is returned on every call; 375 also appears as the slide width
        // in the upgrade card.
        return Pair(375, 115)
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        // A null model or any other type leaves the view unchanged and block is never called.
        if (model !is VipUserOnlineInfo) return
        vipInfo = model

        viewBinding.nameText.text = model.nickName
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(model.avatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.avatar)

            Glide.with(context)
                .load(model.levelPic)
                .centerCrop()
                .into(viewBinding.vipUrl)
        }

        // block is handed on rather than called here, so when it runs depends on loadBackground().
        loadBackground(viewBinding.root, model.onlineUrl, block)
    }
}
