/*
 * Floating card announcing a VIP upgrade. bindFloat() accepts only VipUpgradeInfo, shortens the
 * nickname into the formatted text and loads the avatar, upgrade background and level images. It
 * then calls block and slides the card in with width 375, which matches getViewSize(). A click is
 * ignored while the player is enabled or paused; otherwise it enters the user's live room when
 * roomId is nonzero, or opens their detail page.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.main.binding.VipUpgradeBinding
import app.nav.MineRouter
import app.user.PlayerHolder
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.VipUpgradeInfo
import com.valsafen.main.R as MainR
import com.valsafen.service.ILiveRoomManager
import com.alibaba.android.arouter.launcher.ARouter

class VipUpgradeFloatLayout : BaseFloatLayout {

    private lateinit var viewBinding: VipUpgradeBinding
    private var vipInfo: VipUpgradeInfo? = null
    /**
     * Set in initView() through ARouter before any click can reach it.
     */
    private lateinit var liveManager: ILiveRoomManager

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
        viewBinding = VipUpgradeBinding.inflate(LayoutInflater.from(context), this, true)
        liveManager =
            ARouter.getInstance().build("/liveroom/RoomManager").navigation() as ILiveRoomManager
        viewBinding.root.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        if (PlayerHolder.getInstance().isEnabled || PlayerHolder.getInstance().isPaused) {
            return
        }
        vipInfo?.let {
            // A roomId of 0 is treated as having no room to enter, so the click falls back to the
            // user's detail page.
            if (it.roomId != 0) {
                liveManager.enterRoom(
                    it.roomId,
                    it.roomType,
                    it.uid,
                    it.streamId
                )
            } else {
                MineRouter.navigateToUserDetails(it.uid)
            }
        }
    }

    override fun getViewSize(): Pair<Int, Int> {
        return Pair(375, 115)
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model !is VipUpgradeInfo) return
        vipInfo = model

        // Only names longer than 5 characters are cut, so "abcdefg" becomes "abcde..." while
        // "abcde" is kept whole.
        val nickName = if (model.nickName.toString().length > 5) {
            model.nickName.substring(0, 5) + "..."
        } else {
            model.nickName
        }
        viewBinding.nameText.text =
            context.getString(MainR.string.main_user_vip_update, nickName)

        // With a dead activity no images load, but the text, block and animation still run.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(model.avatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.avatar)

            Glide.with(context)
                .load(model.upgradeScreenUrl)
                .into(viewBinding.background)

            Glide.with(context)
                .load(model.levelPic)
                .centerCrop()
                .into(viewBinding.oldLevel)
        }

        // block runs before the slide starts and does not wait for the Glide loads, which finish
        // asynchronously.
        block()
        startSlideAnimation(viewBinding.root, 375)
    }
}
