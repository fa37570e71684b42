/*
 * Shows a floating banner for a game prize: bindFloat stores a GameResultFloatInfo, shows the game
 * layout, fills the amount text and avatar, and colours the amount by game. Background loading and
 * the caller's block are both handed to loadBackground rather than run here, and getViewSize
 * reports 375 by 115.
 */
package com.valsafen.main.floating

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GameResultFloatInfo
import com.valsafen.service.ILiveRoomManager
import app.main.binding.HotGamePrizeBinding
import app.user.PlayerHolder
import app.nav.MineRouter
import com.alibaba.android.arouter.launcher.ARouter

class HotGamePrizeFloatLayout : BaseFloatLayout {

    private var info : GameResultFloatInfo? = null

    private val roomManager = ARouter.getInstance().build("/liveroom/RoomManager")
        .navigation() as ILiveRoomManager

    private val binding = HotGamePrizeBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUp(context)
    }

    private fun setUp(context: Context) {
        // Open the winner's profile unless the prize comes from the current room
        binding.root.setOnClickListener { view ->
            if (!PlayerHolder.getInstance().isEnabled && !PlayerHolder.getInstance().isPaused) {
                // Clicks do nothing while PlayerHolder reports isEnabled or isPaused, when its
                // mode equals the float's roomId, or when uid is 0 or negative.
                if (PlayerHolder.getInstance().mode != info!!.roomId) {
                    if(info!!.uid > 0){
                        MineRouter.navigateToUserDetails(info!!.uid)
                    }
                }
            }
        }

    }

    override fun getViewSize(): Pair<Int, Int> {
        val width = 375
        val height = 115
        return width to height
    }


    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model is GameResultFloatInfo) {
            this.info = model
            binding.gameLayout.visibility = VISIBLE
            binding.value.text = model.num
            // Guards Glide.with(context), which rejects an activity that has already been
            // destroyed; when the check fails the avatar view is left untouched.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(model.fromUserAvatar)
                    .error(R.drawable.base_icon_placeholder_avatar)
                    .centerCrop()
                    .into(binding.avatar)

            }
            // The block is not invoked directly here; it goes to loadBackground together with the
            // bgIcon URL.
            loadBackground(binding.back, model.bgIcon, block)

            // Only raceChampions gets the dark text colour; every other identifier, including an
            // empty one, gets the yellow.
            if (model.gameIdentifier == "raceChampions") {
                binding.value.setTextColor(Color.parseColor("#5f1400"))
            } else {
                binding.value.setTextColor(Color.parseColor("#FFEC41"))
            }
        }
    }

}
